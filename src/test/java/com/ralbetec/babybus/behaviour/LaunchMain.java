package com.ralbetec.babybus.behaviour;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;

import org.junit.Test;

/**
 * The start command (README): Main as the launcher starts it, and what its scene shows after 3 s.
 * Its name does not end in Test, so `mvn test` leaves it out.
 */
public class LaunchMain extends Game {
	@Test
	public void launch() {
		start(false);
		print(Director.getInstance().getRunningScene(), "");
	}

	private static void print(Node node, String indent) {
		System.out.printf("%s%s (%.0f,%.0f) %.0fx%.0f%n", indent, node.getClass().getSimpleName(),
				node.getPositionX(), node.getPositionY(), node.getWidth() * node.getScaleX(),
				node.getHeight() * node.getScaleY());
		for (Node child : node.getChildren()) {
			print(child, indent + "  ");
		}
	}
}
