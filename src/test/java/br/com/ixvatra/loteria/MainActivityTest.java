/*
 * Drives MainActivity under Robolectric as a user would. abre builds it and idles the looper,
 * preenche fills the form, and sorteia clicks the draw button and returns the started intent, or
 * null when validation stopped it. The tests check several behaviours: settings saved by a
 * ResultActivity are restored, the card type fills and locks or clears the numbering, and a draw
 * passes the form as extras. They also check that each validation error shows its message and
 * focuses its field, and they cover the back confirmation, the about menu and the interstitial on
 * return.
 */
package br.com.ixvatra.loteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity abre() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return a;
	}

	private void idle() {
		// Runs whatever is queued on the main looper, such as work set off by a spinner change,
		// before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Fills the form as a person does; tipoCartao 0 is the custom type. */
	private void preenche(MainActivity a, int tipoCartao, String de, String ate, int posProg, String qtd) {
		a.cboTipoCartao.setSelection(tipoCartao);
		// The card type's callback rewrites or clears the range fields, so it must run before the
		// range is typed or it would overwrite it.
		idle();
		a.txtNumDe.setText(de);
		a.txtNumA.setText(ate);
		a.cboProgCartao.setSelection(posProg);
		a.txtQtdCartao.setText(qtd);
	}

	private Intent sorteia(MainActivity a) {
		a.findViewById(R.id.cmdSorteia).performClick();
		idle();
		// Returns null when no activity was started, which the error cases rely on.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void abreComBannerEConfiguracaoSalvaPeloResultado() {
		Bundle b = new Bundle();
		b.putInt("tipoSorteio", 1);
		b.putInt("tipoCartao", 0);
		b.putInt("numDe", 3);
		b.putInt("numA", 40);
		b.putInt("progCartao", 8);
		b.putInt("qtdCartao", 4);
		b.putBoolean("bDistr", true);
		// Running a ResultActivity with these extras saves them as the configuration that
		// MainActivity then loads at start.
		Robolectric.buildActivity(ResultActivity.class, new Intent().putExtras(b)).setup();

		MainActivity a = abre();
		LinearLayout banner = (LinearLayout) a.findViewById(R.id.adView);
		// The banner container receives an AdView as its first child.
		assertTrue(banner.getChildAt(0) instanceof AdView);
		assertEquals(1, a.cboTipoSorteio.getSelectedItemPosition());
		assertEquals(0, a.cboTipoCartao.getSelectedItemPosition());
		// The first callback of the custom type keeps the restored range.
		assertEquals("3", a.txtNumDe.getText().toString());
		assertEquals("40", a.txtNumA.getText().toString());
		assertTrue(a.txtNumDe.isEnabled());
		assertEquals("8", a.cboProgCartao.getSelectedItem());
		assertEquals("4", a.txtQtdCartao.getText().toString());
		assertTrue(a.chkDistribuicao.isChecked());
	}

	@Test
	public void tipoDeCartaoPreencheEBloqueiaOuLiberaENumeracao() {
		MainActivity a = abre();
		a.cboTipoCartao.setSelection(1); // 016006
		idle();
		// A preset card type fills a fixed range, locks both fields and selects its own numbers
		// per card.
		assertEquals("01", a.txtNumDe.getText().toString());
		assertEquals("60", a.txtNumA.getText().toString());
		assertFalse(a.txtNumDe.isEnabled());
		assertFalse(a.txtNumA.isEnabled());
		assertEquals("6", a.cboProgCartao.getSelectedItem());

		a.cboTipoCartao.setSelection(0); // 000000
		idle();
		// Choosing the custom type after another one clears the range and resets the spinner,
		// unlike the first callback at start.
		assertEquals("", a.txtNumDe.getText().toString());
		assertEquals("", a.txtNumA.getText().toString());
		assertTrue(a.txtNumDe.isEnabled());
		assertTrue(a.txtNumA.isEnabled());
		assertEquals(0, a.cboProgCartao.getSelectedItemPosition());
	}

	@Test
	public void sorteiaAbreResultadoComAConfiguracao() {
		MainActivity a = abre();
		preenche(a, 0, "5", "30", 6, "12");
		a.chkDistribuicao.setChecked(true);
		Intent it = sorteia(a);
		assertEquals(ResultActivity.class.getName(), it.getComponent().getClassName());
		Bundle b = it.getExtras();
		assertEquals(0, b.getInt("tipoSorteio"));
		assertEquals(0, b.getInt("tipoCartao"));
		assertEquals(5, b.getInt("numDe"));
		assertEquals(30, b.getInt("numA"));
		// Spinner position 6 arrives as progCartao 7, so a position and the value it sends are not
		// the same number.
		assertEquals(7, b.getInt("progCartao"));
		assertEquals(12, b.getInt("qtdCartao"));
		assertTrue(b.getBoolean("bDistr"));
	}

	@Test
	public void sorteiaMostraOPrimeiroErroEFocaSeuCampo() {
		MainActivity a = abre();
		Object[][] casos = {
			// tipoCartao, De, A, posição de números por cartão, quantidade, mensagem, campo
			{0, "", "", 0, "1", R.string.indicar_tipo_cart_numer, a.cboTipoCartao},
			{0, "20", "20", 0, "1", R.string.numer_fin_maior_ini, a.txtNumDe},
			{1, null, null, 4, "1", R.string.qtd_prog_cart_invalida, a.cboProgCartao},
			{0, "1", "9", 9, "1", R.string.qtd_prog_cart_invalida_num, a.cboProgCartao},
			{0, "1", "10", 5, "", R.string.indique_qtd_cart, a.txtQtdCartao},
			{0, "1", "10", 5, "0", R.string.qtd_cart_invalida, a.txtQtdCartao},
			// Five numbers give only five distinct cards of four.
			{0, "1", "5", 3, "6", R.string.qtd_cart_invalida, a.txtQtdCartao},
		};
		// The cases share one activity, so each one sets every field it needs; a null range keeps
		// whatever the chosen card type filled in.
		for (Object[] c : casos) {
			a.cboTipoCartao.setSelection((Integer) c[0]);
			idle();
			if (c[1] != null) {
				a.txtNumDe.setText((String) c[1]);
				a.txtNumA.setText((String) c[2]);
			}
			a.cboProgCartao.setSelection((Integer) c[3]);
			a.txtQtdCartao.setText((String) c[4]);
			// Out of touch mode, as with a keyboard, so that the spinners can take the focus too.
			a.findViewById(R.id.cmdSorteia).requestFocusFromTouch();
			// A failed validation starts no activity.
			assertNull(sorteia(a));
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(a.getString((Integer) c[5]), shadowOf(d).getMessage().toString());
			// The message doubles as the assertion text, so a failure names its case.
			assertTrue(a.getString((Integer) c[5]), ((View) c[6]).isFocused());
			// Dismissed so that the next case reads its own dialog as the latest one.
			d.dismiss();
		}
	}

	@Test
	public void voltarPedeConfirmacaoECancelarFica() {
		MainActivity a = abre();
		a.onBackPressed();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.confirma_saida), shadowOf(d).getMessage().toString());
		// The negative button cancels: the dialog closes and the activity keeps running.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
	}

	@Test
	public void sobreMostraNomeEVersao() {
		MainActivity a = abre();
		shadowOf(a).clickMenuItem(R.id.menu_sobre_ajuda);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(SobreActivity.class.getName(), it.getComponent().getClassName());
		SobreActivity s = Robolectric.buildActivity(SobreActivity.class, it).setup().get();
		// The header joins the app name and the version name with one space.
		assertEquals("Loteria 1.0", ((TextView) s.findViewById(R.id.txtIdentif)).getText().toString());
		assertEquals(s.getString(R.string.instrucao), ((TextView) s.findViewById(R.id.txtInstrucao)).getText().toString());
	}

	@Test
	public void voltarDoResultadoMostraIntersticialECarregaOutro() {
		MainActivity a = abre();
		preenche(a, 0, "1", "10", 2, "1");
		Intent it = sorteia(a);
		PrintStream out = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		// System.out is captured so the line printed by the load callback can be checked; the
		// finally block restores it even if receiveResult throws.
		System.setOut(new PrintStream(saida));
		try {
			// Coming back from ResultActivity is what triggers the interstitial.
			shadowOf(a).receiveResult(it, Activity.RESULT_CANCELED, null);
		} finally {
			System.setOut(out);
		}
		boolean mostrado = false;
		for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("InterstitialAd")) {
			// InterstitialAd.show logs at INFO under this tag with its unit id, so a matching line
			// proves that unit's ad was shown.
			mostrado |= l.type == Log.INFO && l.msg.contains("ca-app-pub-0000000000000000/0000000001");
		}
		assertTrue(mostrado);
		// This printed line shows a fresh interstitial was loaded after the shown one.
		assertTrue(saida.toString().contains("Interstitial onAdLoaded"));
	}
}
