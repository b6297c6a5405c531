/*
 * Drives each user-facing job of the app through Robolectric, starting from the launcher intent
 * the manifest declares rather than from a chosen class. The helpers chain: startFromLauncher
 * builds the launcher activity, clickThrough clicks a button and builds whichever activity the
 * recorded intent names, and calculator and result walk that path to the Calculator and Result
 * screens. Because each screen is built from the intent the previous one sent, it receives the
 * same extras ("type", names, traits, score) it would get on a device. Dialogs and toasts are read
 * back through Robolectric's shadows, which report the latest one shown.
 */
package com.melrorio.love.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Each job of the app, driven by the clicks a user makes from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/** Starts the launcher activity as the launcher does, and returns it. */
	private static LoveTester startFromLauncher() throws Exception {
		// The launcher component comes from the package manager, so these tests follow the
		// manifest; the cast fails with ClassCastException if the launcher activity is not a
		// LoveTester.
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> activity = Class.forName(launch.getComponent().getClassName());
		// setup() runs the activity through create, start, resume and becoming visible, so its
		// views and banner exist on return.
		return (LoveTester) Robolectric.buildActivity(activity.asSubclass(Activity.class), launch).setup().get();
	}

	/** Clicks a view and starts the activity that the click asked for. */
	private static <T extends Activity> ActivityController<T> clickThrough(Activity from, int button, Class<T> to) {
		from.findViewById(button).performClick();
		// getNextStartedActivity removes the intent from the shadow's queue and gives null when
		// nothing was started, which makes the next line throw.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), next.getComponent().getClassName());
		// Building the target from the recorded intent, not a new one, carries over every extra
		// the click put in.
		return Robolectric.buildActivity(to, next).setup();
	}

	private static Calculator calculator(int typeButton) throws Exception {
		return clickThrough(startFromLauncher(), typeButton, Calculator.class).get();
	}

	private static Result result(String name1, String name2) throws Exception {
		// Always uses the FM pair type, so any score from this path comes from calcFM.
		Calculator calculator = calculator(R.id.fmButton);
		((EditText) calculator.findViewById(R.id.editText1)).setText(name1);
		((EditText) calculator.findViewById(R.id.editText2)).setText(name2);
		return clickThrough(calculator, R.id.calcButton, Result.class).get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void assertBanner(Activity activity) {
		ViewGroup container = (ViewGroup) activity.findViewById(R.id.AdMobTabLay1);
		// Only the first child of the banner container is checked, and it must be an AdView.
		assertTrue(container.getChildAt(0) instanceof AdView);
	}

	@Test
	public void job1_startScreenButtonsOpenCalculatorWithPairType() throws Exception {
		LoveTester menu = startFromLauncher();
		assertBanner(menu);
		// buttons[i] pairs with types[i]; the order of the two arrays must match.
		int[] buttons = {R.id.fmButton, R.id.ffButton, R.id.mmButton};
		String[] types = {"FM", "FF", "MM"};
		for (int i = 0; i < buttons.length; i++) {
			// All three clicks go to the same menu; each getNextStartedActivity pops the intent
			// this click just started.
			menu.findViewById(buttons[i]).performClick();
			assertEquals(types[i], shadowOf(menu).getNextStartedActivity().getStringExtra("type"));
		}
	}

	@Test
	public void job2_labelsFollowPairType() throws Exception {
		int[] buttons = {R.id.fmButton, R.id.ffButton, R.id.mmButton};
		// Labels follow the pair order, girl before boy, so FM shows "Girl" above "Boy".
		String[][] labels = {{"Girl", "Boy"}, {"Girl", "Girl"}, {"Boy", "Boy"}};
		for (int i = 0; i < buttons.length; i++) {
			Calculator calculator = calculator(buttons[i]);
			assertEquals(labels[i][0], text(calculator, R.id.textView1));
			assertEquals(labels[i][1], text(calculator, R.id.textView2));
		}
	}

	@Test
	public void job3_calculateSendsNamesTraitsAndScore() throws Exception {
		Calculator calculator = calculator(R.id.ffButton);
		((EditText) calculator.findViewById(R.id.editText1)).setText(" an na ");
		((EditText) calculator.findViewById(R.id.editText2)).setText("   ");
		// A name that is only spaces blocks the calculation: no activity is started.
		calculator.findViewById(R.id.calcButton).performClick();
		assertNull(shadowOf(calculator).getNextStartedActivity());

		((EditText) calculator.findViewById(R.id.editText2)).setText("Ben");
		calculator.findViewById(R.id.calcButton).performClick();
		Intent result = shadowOf(calculator).getNextStartedActivity();
		// The spaces inside " an na " are removed as well as those around it, while "Ben" keeps
		// its capital.
		assertEquals("anna", result.getStringExtra("name1"));
		assertEquals("Ben", result.getStringExtra("name2"));
		assertEquals(calculator.calcSingleName("anna"), result.getStringExtra("prop1"));
		assertEquals(calculator.calcSingleName("Ben"), result.getStringExtra("prop2"));
		// The score is the joined names scored as FF, then divided by 10 as a float, so 875 would
		// be sent as "87.5%".
		assertEquals(calculator.calcFF("annaBen") / 10f + "%", result.getStringExtra("result"));
	}

	@Test
	public void job4_resultShowsTraitsAndScore() throws Exception {
		Result result = result("anna", "ben");
		assertEquals("Anna stands for luck.\nBen stands for strength.\nThey fit together to:", text(result, R.id.Res));
		// Recomputed on a fresh Calculator, which only matches if calcFM depends on its argument
		// alone.
		assertEquals(new Calculator().calcFM("annaben") / 10f + "%", text(result, R.id.percent));
	}

	@Test
	public void job5_backButtonsCloseTheirScreens() throws Exception {
		Calculator calculator = calculator(R.id.mmButton);
		calculator.findViewById(R.id.backButtonC).performClick();
		// isFinishing turns true once finish() has been called, even though Robolectric destroys
		// nothing here.
		assertTrue(calculator.isFinishing());

		Result result = result("anna", "ben");
		result.findViewById(R.id.backButton).performClick();
		assertTrue(result.isFinishing());
	}

	@Test
	public void job6_facebookButtonSharesResult() throws Exception {
		Result result = result("anna", "ben");
		String score = text(result, R.id.percent);
		result.findViewById(R.id.facebookButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's title and message come from the "name" and "description" the Result screen
		// passes to Facebook.dialog.
		assertEquals("Anna and Ben fit together to " + score, shadowOf(dialog).getTitle().toString());
		assertEquals(text(result, R.id.Res) + " " + score, shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs anything the click posted, so the toast is in place before
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("result shared", ShadowToast.getTextOfLatestToast());

		// The first dialog closed on its click, so a second click is needed to get a fresh one for
		// Cancel.
		result.findViewById(R.id.facebookButton).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Not yet? ;-)", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void job7_rateDialogOnTenthResumeOpensStore() throws Exception {
		ActivityController<Calculator> controller = clickThrough(startFromLauncher(), R.id.fmButton, Calculator.class);
		// setup() was the first resume; this loop makes resumes two through nine, so no dialog may
		// appear yet.
		for (int resume = 2; resume <= 9; resume++) {
			controller.pause().resume();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// The tenth resume is the one that must show the rating dialog.
		controller.pause().resume();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you want to rate this App? :-)", shadowOf(dialog).getTitle().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent rate = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(Calculator.RATE_URL), rate.getData());
		// The positive button both starts the store intent and closes the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void job8_bannersOnEveryScreenAndCalculationsCounted() throws Exception {
		Result result = result("anna", "ben");
		assertBanner(result);
		// One launcher start, one Calculator and one Result screen are expected to leave 5 in
		// "LTCalced".
		assertEquals(5, result.getSharedPreferences(Calculator.PREFS_NAME, Context.MODE_PRIVATE).getInt("LTCalced", 0));
		Calculator calculator = calculator(R.id.mmButton);
		assertBanner(calculator);
	}
}
