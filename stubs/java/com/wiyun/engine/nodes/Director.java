/*
 * Stand-in for WiEngine (no rendering): runs one scene, tells the lifecycle listeners, maps view
 * pixels to the base size (y up), hands the view's touches to the scene's nodes and, while a
 * scene runs and it is not paused, makes a frame every 16 ms on the main looper: Scheduler
 * timers, then the timers and actions of the running scene's nodes.
 */
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorEnded();

		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorScreenCaptured(String path);

		void onSurfaceChanged(int width, int height);

		void onSurfaceCreated();
	}

	private static final Director INSTANCE = new Director();

	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private WYGLSurfaceView view;
	private float baseWidth;
	private float baseHeight;
	private Scene runningScene;
	private boolean paused;
	/** Number of the current frame loop; a frame of an older loop ends it. */
	private int loop;
	private long lastFrame;
	private Node touchOwner;

	public static Director getInstance() {
		return INSTANCE;
	}

	public static void setDefaultInDensity(float density) {
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		listeners.add(listener);
	}

	public void setScaleMode(int mode) {
	}

	public void setBaseSize(int width, int height) {
		baseWidth = width;
		baseHeight = height;
	}

	/** The context (activity) of the latest WYGLSurfaceView. */
	public Context getContext() {
		return view.getContext();
	}

	/** The base size once set, else the view's size. */
	public WYSize getWindowSize() {
		return baseWidth > 0 ? WYSize.make(baseWidth, baseHeight) : WYSize.make(view.getWidth(), view.getHeight());
	}

	/** View pixels (y down) to window coordinates (y up). */
	public WYPoint convertToGL(float x, float y) {
		WYSize size = getWindowSize();
		return WYPoint.make(x * size.width / view.getWidth(), (view.getHeight() - y) * size.height / view.getHeight());
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	public void runWithScene(Scene scene) {
		runningScene = scene;
		scene.onEnter();
		startLoop();
	}

	public void replaceScene(Scene scene) {
		Scene old = runningScene;
		runningScene = scene;
		if (old != null) {
			old.onExit();
		}
		scene.onEnter();
	}

	public void pause() {
		paused = true;
		loop++;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorPaused();
		}
	}

	public void resume() {
		paused = false;
		startLoop();
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorResumed();
		}
	}

	/** Stops the frames; the running scene exits and is forgotten. */
	public void end() {
		loop++;
		Scene old = runningScene;
		runningScene = null;
		if (old != null) {
			old.onExit();
		}
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorEnded();
		}
	}

	private void startLoop() {
		if (runningScene == null || paused) {
			return;
		}
		final int id = ++loop;
		final Handler handler = new Handler(Looper.getMainLooper());
		lastFrame = SystemClock.uptimeMillis();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (id != loop) {
					return;
				}
				long now = SystemClock.uptimeMillis();
				float dt = (now - lastFrame) / 1000f;
				lastFrame = now;
				frame(dt);
				if (id == loop) {
					handler.postDelayed(this, 16);
				}
			}
		}, 16);
	}

	private void frame(float dt) {
		Scheduler.getInstance().tick(dt);
		if (runningScene == null) {
			return;
		}
		List<Node> nodes = new ArrayList<Node>();
		runningScene.collectAll(nodes);
		for (Node node : nodes) {
			if (node.isRunning()) {
				node.tick(dt);
			}
		}
	}

	// called by WYGLSurfaceView

	public void attachView(WYGLSurfaceView view) {
		this.view = view;
	}

	public void surfaceChanged(int width, int height) {
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onSurfaceCreated();
		}
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onSurfaceChanged(width, height);
		}
	}

	/**
	 * A touch down goes to the running scene's visible, enabled, touch-enabled nodes, higher touch
	 * priority first, then front-most; the first that holds the point and whose wyTouchesBegan
	 * returns true gets the gesture's moves and its end.
	 */
	public void dispatchTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchOwner = null;
			if (runningScene == null) {
				return;
			}
			WYPoint p = convertToGL(event.getX(), event.getY());
			List<Node> nodes = new ArrayList<Node>();
			runningScene.collectDrawOrder(nodes);
			Collections.reverse(nodes);
			nodes.removeIf(n -> !n.isEnabled() || !n.isTouchEnabled());
			nodes.sort((a, b) -> b.getTouchPriority() - a.getTouchPriority());
			for (Node node : nodes) {
				if (node.hitTest(p.x, p.y) && node.wyTouchesBegan(event)) {
					touchOwner = node;
					return;
				}
			}
			return;
		case MotionEvent.ACTION_MOVE:
			if (touchOwner != null) {
				touchOwner.wyTouchesMoved(event);
			}
			return;
		case MotionEvent.ACTION_UP:
			if (touchOwner != null) {
				touchOwner.wyTouchesEnded(event);
			}
			touchOwner = null;
			return;
		case MotionEvent.ACTION_CANCEL:
			if (touchOwner != null) {
				touchOwner.wyTouchesCancelled(event);
			}
			touchOwner = null;
			return;
		}
	}
}
