/*
 * Checks the rest reminder. The dialog appears after rest_minutes of play, the frames freeze while
 * it shows, and its button resumes play and starts the same countdown again.
 */
package com.ralbetec.babybus.behaviour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.ralbetec.babybus.behaviour.sprite.Cloud;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class RestTest extends Game {
	// After rest_minutes of play the game pauses with a rest dialog; its button resumes and counts again
	@Test
	public void restDialogPausesThePlayAndComesBackAfterTheSameMinutes() {
		start(true);
		// Minutes converted to seconds, for example 10 gives 600.
		double rest = main.getResources().getInteger(R.integer.rest_minutes) * 60;
		// With start()'s 3 seconds, time stands at rest minus 2 seconds here, then rest plus 1
		// second after idle(3), bracketing the reminder.
		idle(rest - 5);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		idle(3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		Cloud cloud = find(Cloud.class);
		float x = cloud.getPositionX();
		idle(2);
		// A delta of 0 requires that the cloud stays still while the dialog shows.
		assertEquals(x, cloud.getPositionX(), 0);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(1);
		assertFalse(dialog.isShowing());
		assertNotEquals(x, cloud.getPositionX(), 0);
		// From the click, the time reached is rest minus 1 second, then rest plus 1 second, so
		// only the second step brings a new dialog.
		idle(rest - 2);
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		idle(2);
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
