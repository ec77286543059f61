/*
 * Stand-in for WiEngine (no rendering): a window-sized row of pages at the window's vertical
 * centre, the current page centred, neighbours a page width plus the spacing apart. A horizontal
 * drag moves the row with the finger; on release it settles on the page nearest the centre. A tap
 * (moved less than 10 units) on a page reports that page.
 */
package com.wiyun.engine.nodes;

import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

public class PageControl extends Layer {
	public interface IPageControlCallback {
		void onPageChanged(int pointer, int page);

		void onPageClicked(int pointer, int page);

		default void onPagePositionChanged(int currentPage, int nextPage, float leftPositionX) {
		}
	}

	private final List<Node> pages = new ArrayList<Node>();
	private float spacing;
	private int current;
	private float dragX;
	private float startX;
	private float startY;
	private IPageControlCallback callback;

	public PageControl() {
		setTouchEnabled(true);
	}

	public static PageControl make() {
		return new PageControl();
	}

	public void addPage(Node page) {
		pages.add(page);
		addChild(page);
		layout();
	}

	public void setPageSpacing(float spacing) {
		this.spacing = spacing;
		layout();
	}

	public void setInitialPage(int page) {
		current = page;
		layout();
	}

	public int getCurrentPage() {
		return current;
	}

	public void setCallback(IPageControlCallback callback) {
		this.callback = callback;
	}

	/** Distance between the centres of neighbour pages (the first page's width sets it). */
	private float step() {
		return pages.get(0).getWidth() * pages.get(0).getScaleX() + spacing;
	}

	private void layout() {
		for (int i = 0; i < pages.size(); i++) {
			pages.get(i).setPosition(getWidth() / 2 + (i - current) * step() + dragX, getHeight() / 2);
		}
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		startX = p.x;
		startY = p.y;
		dragX = 0;
		return true;
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		dragX = p.x - startX;
		layout();
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		dragX = 0;
		if (Math.abs(p.x - startX) < 10 && Math.abs(p.y - startY) < 10) {
			layout();
			for (int i = 0; i < pages.size(); i++) {
				if (pages.get(i).hitTest(p.x, p.y)) {
					callback.onPageClicked(getPointer(), i);
					break;
				}
			}
			return true;
		}
		int old = current;
		current = Math.max(0, Math.min(pages.size() - 1, Math.round(current - (p.x - startX) / step())));
		layout();
		if (current != old) {
			callback.onPageChanged(getPointer(), current);
		}
		return true;
	}
}
