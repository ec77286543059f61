/* Stand-in for WiEngine (no rendering): a node of the scene tree with its geometry, touch flags, timers and actions. */
package com.wiyun.engine.nodes;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Local space has (0,0) at the bottom-left of the content box. The position is where the anchor
 * sits in the parent's space; rotation is in degrees, clockwise. Layers and scenes are placed by
 * their bottom-left corner instead, their anchor only being the centre of scale and rotation.
 */
public class Node {
	private static int nextPointer = 1;

	private final int pointer = nextPointer++;
	private Node parent;
	private final List<Node> children = new ArrayList<Node>();
	private int tag;
	private int zOrder;
	private boolean visible = true;
	private boolean enabled = true;
	private boolean touchEnabled;
	private int touchPriority;
	private boolean running;
	private boolean dither;
	private float positionX;
	private float positionY;
	private float anchorX;
	private float anchorY;
	private float scaleX = 1;
	private float scaleY = 1;
	private float rotation;
	private WYColor3B color = WYColor3B.make(255, 255, 255);
	private int alpha = 255;
	/** false for layers and scenes: the position is the bottom-left corner. */
	boolean relativeAnchor = true;
	private INodeVirtualMethods virtualMethods;
	private final List<Action> actions = new ArrayList<Action>();
	private final List<Timer> timers = new ArrayList<Timer>();

	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean release) {
		return this;
	}

	public int getPointer() {
		return pointer;
	}

	// tree

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		child.parent = this;
		child.zOrder = z;
		insert(child);
		if (running) {
			child.onEnter();
		}
	}

	public void addChild(Node child, int z, int tag) {
		child.tag = tag;
		addChild(child, z);
	}

	/** Children stay sorted by z, in the order they were added within one z. */
	private void insert(Node child) {
		int i = 0;
		while (i < children.size() && children.get(i).zOrder <= child.zOrder) {
			i++;
		}
		children.add(i, child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (!children.remove(child)) {
			return;
		}
		if (running) {
			child.onExit();
		}
		child.parent = null;
		if (cleanup) {
			child.cleanup();
		}
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node child : new ArrayList<Node>(children)) {
			removeChild(child, cleanup);
		}
	}

	private void cleanup() {
		stopAllActions();
		timers.clear();
		for (Node child : children) {
			child.cleanup();
		}
	}

	public Node getParent() {
		return parent;
	}

	/** The children in drawing order (by z, then as added). */
	public List<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}

	public void setZOrder(int z) {
		zOrder = z;
		if (parent != null) {
			parent.children.remove(this);
			parent.insert(this);
		}
	}

	public int getZOrder() {
		return zOrder;
	}

	// running scene

	public void setJavaVirtualMethods(INodeVirtualMethods methods) {
		virtualMethods = methods;
	}

	/** Whether the node is in the running scene. */
	public boolean isRunning() {
		return running;
	}

	void onEnter() {
		running = true;
		for (Node child : new ArrayList<Node>(children)) {
			child.onEnter();
		}
		if (virtualMethods != null) {
			virtualMethods.jOnEnter();
		}
	}

	void onExit() {
		for (Node child : new ArrayList<Node>(children)) {
			child.onExit();
		}
		running = false;
		if (virtualMethods != null) {
			virtualMethods.jOnExit();
		}
	}

	/** Adds this node and its subtree, parents before children. */
	void collectAll(List<Node> out) {
		out.add(this);
		for (Node child : children) {
			child.collectAll(out);
		}
	}

	/** Adds the visible nodes of the subtree in drawing order: children below 0 z, the node, the others. */
	void collectDrawOrder(List<Node> out) {
		if (!visible) {
			return;
		}
		for (Node child : children) {
			if (child.zOrder < 0) {
				child.collectDrawOrder(out);
			}
		}
		out.add(this);
		for (Node child : children) {
			if (child.zOrder >= 0) {
				child.collectDrawOrder(out);
			}
		}
	}

	/** One frame: due timers, then running actions. */
	void tick(float dt) {
		Timer.tick(timers, dt);
		for (Action action : new ArrayList<Action>(actions)) {
			if (!running) {
				return;
			}
			if (!action.isDone()) {
				action.step(dt);
			}
		}
		actions.removeIf(Action::isDone);
	}

	// state

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setTouchEnabled(boolean touchEnabled) {
		this.touchEnabled = touchEnabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public void setTouchPriority(int priority) {
		touchPriority = priority;
	}

	public int getTouchPriority() {
		return touchPriority;
	}

	public void setDither(boolean dither) {
		this.dither = dither;
	}

	public boolean isDither() {
		return dither;
	}

	public void setNoDraw(boolean noDraw) {
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}

	public WYColor3B getColor() {
		return color;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public int getAlpha() {
		return alpha;
	}

	// geometry

	public void setPosition(float x, float y) {
		positionX = x;
		positionY = y;
	}

	public float getPositionX() {
		return positionX;
	}

	public float getPositionY() {
		return positionY;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float x, float y) {
		scaleX = x;
		scaleY = y;
	}

	public void setScaleY(float y) {
		scaleY = y;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public float getRotation() {
		return rotation;
	}

	/** Content width, unscaled. */
	public float getWidth() {
		return 0;
	}

	/** Content height, unscaled. */
	public float getHeight() {
		return 0;
	}

	private WYPoint toParent(float x, float y) {
		float ax = anchorX * getWidth();
		float ay = anchorY * getHeight();
		float lx = (x - ax) * scaleX;
		float ly = (y - ay) * scaleY;
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r);
		float s = (float) Math.sin(r);
		float px = positionX + lx * c + ly * s;
		float py = positionY - lx * s + ly * c;
		return relativeAnchor ? WYPoint.make(px, py) : WYPoint.make(px + ax, py + ay);
	}

	private WYPoint fromParent(float x, float y) {
		float ax = anchorX * getWidth();
		float ay = anchorY * getHeight();
		float dx = x - positionX - (relativeAnchor ? 0 : ax);
		float dy = y - positionY - (relativeAnchor ? 0 : ay);
		double r = Math.toRadians(rotation);
		float c = (float) Math.cos(r);
		float s = (float) Math.sin(r);
		return WYPoint.make((dx * c - dy * s) / scaleX + ax, (dx * s + dy * c) / scaleY + ay);
	}

	/** The node's content box in its own space, where convertToNodeSpace puts points. */
	public WYRect getBoundingBox() {
		return WYRect.make(0, 0, getWidth(), getHeight());
	}

	/** World point to this node's local space. */
	public WYPoint convertToNodeSpace(float x, float y) {
		WYPoint p = parent == null ? WYPoint.make(x, y) : parent.convertToNodeSpace(x, y);
		return fromParent(p.x, p.y);
	}

	/** Local point to world space. */
	public WYPoint convertToWorldSpace(float x, float y) {
		WYPoint p = toParent(x, y);
		return parent == null ? p : parent.convertToWorldSpace(p.x, p.y);
	}

	/** Whether the world point lies on the node's content box. */
	public boolean hitTest(float x, float y) {
		WYPoint p = convertToNodeSpace(x, y);
		return p.x >= 0 && p.x <= getWidth() && p.y >= 0 && p.y <= getHeight();
	}

	// touches (the gesture's events go to the node whose wyTouchesBegan took it)

	public boolean wyTouchesBegan(MotionEvent event) {
		return true;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return true;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return true;
	}

	public boolean wyTouchesCancelled(MotionEvent event) {
		return true;
	}

	// actions and timers (they advance only while the node is in the running scene)

	/** Starts the action (from its beginning) on this node. */
	public void runAction(Action action) {
		action.start(this);
		actions.add(action);
	}

	public void stopAllActions() {
		for (Action action : actions) {
			action.stop();
		}
		actions.clear();
	}

	/** Every frame. */
	public void schedule(TargetSelector selector) {
		schedule(selector, 0);
	}

	/** Every interval seconds (at most once a frame). */
	public void schedule(TargetSelector selector, float interval) {
		timers.add(new Timer(selector, interval));
	}

	public void unschedule(TargetSelector selector) {
		timers.removeIf(t -> t.getSelector() == selector);
	}

	/** Once, on the next frame; callable from any thread. */
	public void scheduleOnce(final TargetSelector selector) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Timer timer = new Timer(selector, 0);
				timer.setOneShot(true);
				timers.add(timer);
			}
		});
	}
}
