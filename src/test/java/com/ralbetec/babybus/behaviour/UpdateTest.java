package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.ralbetec.babybus.box.bo.NetBo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;

public class UpdateTest extends Game {
	private HttpServer server;
	/**
	 * Volatile because the server's handler thread reads it while the test thread changes it.
	 */
	private volatile String body;

	// A newer versionCode on the update server brings a prompt whose button opens the download address
	@Test
	public void newerVersionOffersTheDownload() throws Exception {
		body = "2\nhttp://127.0.0.1:8765/panda-habits.apk\n";
		serve();
		start(true);
		// At most 100 settles, each idling 0.05 and sleeping 20 ms, give the fetch thread about 2
		// s of real time to bring the dialog.
		for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
			settle();
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.update_message), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0.05);
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:8765/panda-habits.apk", view.getDataString());
	}

	// Rules: the same or an older version, a malformed or empty answer and no server show nothing and the game goes on
	@Test
	public void noNewerVersionShowsNothing() throws Exception {
		serve();
		String[] answers = { "1\nhttp://127.0.0.1:8765/a.apk\n", "0\nhttp://127.0.0.1:8765/a.apk\n",
				"two\nhttp://127.0.0.1:8765/a.apk\n", "2\n", "" };
		for (String answer : answers) {
			body = answer;
			start(true);
			check();
		}
		// Set to null so the last start finds no server and stopServer skips it.
		server.stop(0);
		server = null;
		start(true);
		check();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	private void check() {
		// Waits while a thread whose class name begins with NetBo's, such as a nested NetBo$1, is
		// still alive, so the missing dialog is not asserted before the check has ended.
		for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.getClass().getName().startsWith(NetBo.class.getName())); i++) {
			settle();
		}
		idle(0.05);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(find("com.ralbetec.babybus.behaviour.layer.WelcomeLayer"));
	}

	private void serve() throws Exception {
		// Attempts 0 to 50 run 100 ms apart, and the BindException of attempt 50 is rethrown.
		for (int i = 0; server == null; i++) {
			try {
				server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
			} catch (BindException e) {
				if (i == 50) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
		server.createContext("/version.txt", exchange -> {
			byte[] bytes = body.getBytes("UTF-8");
			// For the empty answer, length -1 tells the JDK server to send no body.
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
		server.start();
	}

	private static void settle() {
		idle(0.05);
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
