/*
 * Boots the app under Robolectric the way the launcher would and prints a text sketch of the first
 * screen. inicia asks the package manager for the launch intent and loads the activity class it
 * names. It builds that activity through its full setup and drains the main looper, then hands the
 * window's root view to mostra. mostra walks the tree depth first and prints one line per visible
 * widget it recognises.
 */
package br.com.ixvatra.loteria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on this machine, where Robolectric is its host: opens the manifest's launcher
 * activity as Android does and prints what its screen shows. Run: mvn -q test -Dtest=Inicia
 */
@RunWith(RobolectricTestRunner.class)
public class Inicia {

	@Test
	public void inicia() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent it = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		Class<? extends Activity> c = Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class);
		Activity a = Robolectric.buildActivity(c, it).setup().get();
		// Runs work queued during setup so the screen is read in its settled state.
		shadowOf(Looper.getMainLooper()).idle();
		mostra(a.getWindow().getDecorView());
	}

	private void mostra(View v) {
		// A view that is not visible hides its whole subtree, so the walk stops here.
		if (v.getVisibility() != View.VISIBLE) return;
		// Order matters: AdView is a FrameLayout, CheckBox is a Button, and Button and EditText
		// are TextViews, so each subclass is tested before the broader branch that would also
		// match it.
		if (v instanceof AdView) {
			System.out.println("[banner]");
		} else if (v instanceof Spinner) {
			System.out.println("[" + ((Spinner) v).getSelectedItem() + " v]");
		} else if (v instanceof CheckBox) {
			CheckBox cb = (CheckBox) v;
			System.out.println((cb.isChecked() ? "[x] " : "[ ] ") + cb.getText());
		} else if (v instanceof Button) {
			System.out.println("[ " + ((Button) v).getText() + " ]");
		} else if (v instanceof EditText) {
			EditText e = (EditText) v;
			// A disabled field gets a marker, so a locked numbering range shows in the sketch.
			System.out.println(e.getHint() + ": " + e.getText() + (e.isEnabled() ? "" : " (bloqueado)"));
		} else if (v instanceof TextView) {
			System.out.println(((TextView) v).getText());
		} else if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) mostra(g.getChildAt(i));
		}
	}
}
