/* Stand-in for WiEngine (no rendering): frames (texture rects or textures), each with its duration, played by Animate. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

import java.util.ArrayList;
import java.util.List;

public class Animation {
	private final List<Object> frames = new ArrayList<Object>();
	private final List<Float> durations = new ArrayList<Float>();

	public Animation(int id) {
	}

	/** One frame per texture, each lasting duration. */
	public Animation(int id, float duration, Texture2D... textures) {
		for (Texture2D texture : textures) {
			frames.add(texture);
			durations.add(duration);
		}
	}

	public Animation autoRelease() {
		return this;
	}

	/** One frame per rect (of the sprite's texture), each lasting duration. */
	public void addFrame(float duration, WYRect... rects) {
		for (WYRect rect : rects) {
			frames.add(rect);
			durations.add(duration);
		}
	}

	public float getDuration() {
		float sum = 0;
		for (float d : durations) {
			sum += d;
		}
		return sum;
	}

	/** The frame (a WYRect or a Texture2D) shown at the time from the start; the last one from the end on. */
	public Object getFrameAt(float time) {
		float end = 0;
		for (int i = 0; i < frames.size(); i++) {
			end += durations.get(i);
			if (time < end) {
				return frames.get(i);
			}
		}
		return frames.get(frames.size() - 1);
	}
}
