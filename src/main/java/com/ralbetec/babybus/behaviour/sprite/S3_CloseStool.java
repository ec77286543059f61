/*
 * Draws the toilet on the potty scene, which slides to x 400, carries a flush-button child and can
 * be dragged together with its cover held in Layer3Bo. A tap that does not move runs flush. The
 * button tilts 45 degrees and back while it is disabled. At the same time, the shared poop layer
 * spins three turns and shrinks to nothing around the toilet bowl. It is then replaced by a new
 * empty layer. Tap again only once the button has been re-enabled.
 */
package com.ralbetec.babybus.behaviour.sprite;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.behaviour.R;
import com.ralbetec.babybus.behaviour.business.Layer3Bo;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RotateBy;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.actions.Spawn;
import com.wiyun.engine.actions.ease.EaseElasticInOut;
import com.wiyun.engine.actions.ease.EaseExponentialIn;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;

public class S3_CloseStool extends SYSprite 
{
	float disX=0,disY=0;
	/**
	 * The cover's own offset from the touch point, so the two sprites move together without
	 * snapping onto each other.
	 */
	float disX2=0,disY2=0;
	float startX=0,startY=0;
	boolean clicked=false;
	Layer3Bo bo;
	Sprite stoolBtn;
	public S3_CloseStool(Layer3Bo bo,Texture2D texture2d,WYRect rect, float x, float y) 
	{
		super(texture2d, rect, x, y);
		this.bo=bo;
		MoveTo moveTo=(MoveTo) MoveTo.make(2f, getPositionX(), getPositionY(), 400, getPositionY()).autoRelease();
		runAction((EaseElasticInOut)EaseElasticInOut.make(moveTo).autoRelease());
		setTouchEnabled(true);
		
		//马桶开关按纽
		stoolBtn=(Sprite) Sprite.make(Textures.s3, WYRect.make(991, 0, 30, 32)).autoRelease();
		// Anchored at its top centre so the 45-degree turn in flush pivots on the top edge.
		stoolBtn.setAnchor(0.5f,1f);
		// Placed at 13% of the toilet's width and 83% of its height, in the toilet's local space.
		stoolBtn.setPosition(getWidth()*13/100, getHeight()*83/100);
		addChild(stoolBtn);
	}
	
	public void flush()
	{
		AudioManager.playEffect(R.raw.s3_wash);  
		// Disabling the button blocks new flushes until enableStoolBtn runs at the end of the tilt
		// sequence.
		stoolBtn.setEnabled(false);
		RotateBy rotateBy=(RotateBy) RotateBy.make(0.5f,45).autoRelease();
		CallFunc call=(CallFunc) CallFunc.make(this, "enableStoolBtn").autoRelease();
		// The tilt takes 0.5 s out and 0.5 s back, so the button is re-enabled about 1 s after the
		// tap, well before the 3 s poop animation ends.
		stoolBtn.runAction((Sequence)Sequence.make(rotateBy, (RotateBy)rotateBy.reverse().autoRelease(),call).autoRelease());
		//大便入洗
		RotateBy rotateBy2=(RotateBy) RotateBy.make(3f,360*3).autoRelease();  //动画效果
		ScaleBy scaleBy=(ScaleBy) ScaleBy.make(3, 0).autoRelease();
		// Three full turns, 1080 degrees, with an exponential ease-in that speeds up toward the
		// end. They run alongside a 3 s shrink to scale 0.
		Spawn spawn2=(Spawn) Spawn.make((EaseExponentialIn)EaseExponentialIn.make(rotateBy2).autoRelease(),scaleBy).autoRelease();
		CallFunc call2=(CallFunc) CallFunc.make(this, "cleanShitLayer").autoRelease();
		// Converts the point 21 units right of and 10 above the toilet's position into fractions
		// of the screen size. This gives the ratio an anchor expects, so the spin and shrink
		// centre on the bowl.
		bo.shitLayer.setAnchor((getPositionX()+21)/Const.SCREEN_W,(getPositionY()+10)/Const.SCREEN_H); //设置锚点
		bo.shitLayer.runAction((Sequence)Sequence.make(spawn2,call2).autoRelease());
	}
	
	//恢复冲水键
	public void enableStoolBtn()
	{
		stoolBtn.setEnabled(true);
	}
	
	//清楚粪坑
	public void cleanShitLayer()
	{
		//清空 shitLayer
		bo.shitLayer.getParent().removeChild(bo.shitLayer,true);   
		// The old layer and all the poop it holds are discarded. The new one must be stored back
		// in bo.shitLayer so later additions go to the layer on screen.
		bo.shitLayer=(Layer) Layer.make().autoRelease();  
		// Z order 98 keeps the new layer at the same depth as before.
		bo.layer.addChild(bo.shitLayer,98);
		// Back to the centre anchor. Each flush sets its own anchor before running.
		bo.shitLayer.setAnchor(0.5f,0.5f);
	}
	
	/*
	 * 用户按下屏幕
	 */
	public boolean wyTouchesBegan(MotionEvent event)
	{
		WYPoint glPoint=Director.getInstance().convertToGL(event.getX(), event.getY());
		startX=glPoint.x;
		startY=glPoint.y;
		if (hitTest(glPoint.x, glPoint.y))
		{
			clicked=true;
			disX = glPoint.x - getPositionX();
			disY = glPoint.y - getPositionY();
			
			// The cover's offset is taken at the same touch-down, so the drag keeps the two
			// sprites' layout.
			disX2 = glPoint.x - bo.closeStoolCover.getPositionX();
			disY2 = glPoint.y - bo.closeStoolCover.getPositionY();
			
			ScaleBy scaleBy=(ScaleBy) ScaleBy.make(0.05f,1.05f).autoRelease();
			Sequence seq=Sequence.make(scaleBy,(ScaleBy)scaleBy.reverse().autoRelease());
			runAction(seq);
		}
		return true;
	}
	
	/*
	 * 用户移动触点
	 */
	public boolean wyTouchesMoved(MotionEvent event)
	{
		WYPoint glPoint=Director.getInstance().convertToGL(event.getX(), event.getY());
		if(Math.abs(glPoint.x -startX)>10 || Math.abs(glPoint.y -startY)>10)
		{
			clicked=false;
		}
		setPosition(glPoint.x - disX, glPoint.y - disY);
		// The cover follows the finger with its own offset, so the toilet and cover move as one.
		bo.closeStoolCover.setPosition(glPoint.x - disX2, glPoint.y - disY2);
		return true;
	}
	
	/*
	 * 用户松开屏幕
	 */
	public boolean wyTouchesEnded(MotionEvent event)
	{
		//点击效果
		if(clicked && stoolBtn.isEnabled()) //禁用状态下不运行
		{
			flush();
		}
		return true;
	}
}
