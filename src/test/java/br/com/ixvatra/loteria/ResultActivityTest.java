/*
 * Starts ResultActivity under Robolectric with the extras MainActivity sends, then reads the
 * screen back. cartoes parses each card row of lstCartoes into numbers, and fator reads the last
 * line of lstDistr. The tests cover distinct cards in alternating colours with the configuration
 * saved, the mode that uses every number before repeating one, and the count grid with its
 * coverage factor. They also cover highlighting a single card, and sharing as plain text with a
 * toast when the text is too large.
 */
package br.com.ixvatra.loteria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	/** Starts the screen as MainActivity does, with its extras. */
	private ResultActivity abre(int tipoSorteio, int numDe, int numA, int progCartao, int qtdCartao, boolean bDistr) {
		Bundle b = new Bundle();
		b.putInt("tipoSorteio", tipoSorteio);
		// Always the custom card type here, so only the explicit range applies.
		b.putInt("tipoCartao", 0);
		b.putInt("numDe", numDe);
		b.putInt("numA", numA);
		b.putInt("progCartao", progCartao);
		b.putInt("qtdCartao", qtdCartao);
		b.putBoolean("bDistr", bDistr);
		return Robolectric.buildActivity(ResultActivity.class, new Intent().putExtras(b)).setup().get();
	}

	/** The listed cards, each row's numbers; row 0 of lstCartoes is the title. */
	private List<int[]> cartoes(ResultActivity a) {
		LinearLayout lst = (LinearLayout) a.findViewById(R.id.lstCartoes);
		// Row 0 must be the title, so card parsing starts at row 1.
		assertEquals(a.getString(R.string.cartoes_sorteados), ((TextView) lst.getChildAt(0)).getText().toString());
		List<int[]> l = new ArrayList<int[]>();
		for (int i = 1; i < lst.getChildCount(); i++) {
			// Each row holds numbers joined by " - "; any other text makes parseInt throw.
			String[] s = ((TextView) lst.getChildAt(i)).getText().toString().split(" - ");
			int[] c = new int[s.length];
			for (int j = 0; j < s.length; j++) c[j] = Integer.parseInt(s[j]);
			l.add(c);
		}
		return l;
	}

	private String fator(ResultActivity a) {
		LinearLayout lst = (LinearLayout) a.findViewById(R.id.lstDistr);
		// The coverage factor is always the last child of lstDistr.
		return ((TextView) lst.getChildAt(lst.getChildCount() - 1)).getText().toString();
	}

	@Test
	public void listaCartoesDistintosEmZebraESalvaConfiguracao() {
		ResultActivity a = abre(0, 1, 60, 6, 5, false);
		List<int[]> l = cartoes(a);
		assertEquals(5, l.size());
		TreeSet<String> distintos = new TreeSet<String>();
		for (int[] c : l) {
			TreeSet<Integer> nums = new TreeSet<Integer>();
			for (int n : c) {
				assertTrue(n >= 1 && n <= 60);
				nums.add(n);
			}
			// Six distinct values means no number repeats within a card.
			assertEquals(6, nums.size());
			distintos.add(nums.toString());
		}
		// Comparing cards as sorted sets proves no two cards hold the same numbers.
		assertEquals(5, distintos.size());
		LinearLayout lst = (LinearLayout) a.findViewById(R.id.lstCartoes);
		// Adjacent rows differ in background colour.
		assertNotEquals(((ColorDrawable) lst.getChildAt(1).getBackground()).getColor(),
				((ColorDrawable) lst.getChildAt(2).getBackground()).getColor());
		// With bDistr false, no distribution section is built.
		assertEquals(0, ((LinearLayout) a.findViewById(R.id.lstDistr)).getChildCount());

		// The saved Config returns the range and quantity as strings and the rest as numbers.
		Config c = new Config(a);
		assertEquals(0, c.getTipoSorteio());
		assertEquals("1", c.getNumDe());
		assertEquals("60", c.getNumA());
		assertEquals(6, c.getProgCartao());
		assertEquals("5", c.getQtdCartao());
		assertFalse(c.isDistr());
	}

	@Test
	public void modoTodosOsNumerosUsaCadaUmAntesDeRepetir() {
		List<int[]> l = cartoes(abre(1, 1, 10, 5, 2, false));
		TreeSet<Integer> nums = new TreeSet<Integer>();
		for (int[] c : l) for (int n : c) nums.add(n);
		// Two cards of five over 1..10 fill ten slots, exactly enough for each number once.
		assertEquals(10, nums.size());
		assertEquals(1, (int) nums.first());
		assertEquals(10, (int) nums.last());
	}

	@Test
	public void gradeMostraQuantasVezesCadaNumeroSaiuEFatorDoModoTodos() {
		ResultActivity a = abre(1, 1, 10, 5, 3, true);
		// Indexed by number from 0 to 99, to match the grid's cells.
		int[] vezes = new int[100];
		for (int[] c : cartoes(a)) for (int n : c) vezes[n]++;
		LinearLayout lst = (LinearLayout) a.findViewById(R.id.lstDistr);
		assertEquals(a.getString(R.string.grade_distribuicao), ((TextView) lst.getChildAt(0)).getText().toString());
		TableLayout grade = (TableLayout) lst.getChildAt(1);
		// One header row plus ten rows, one for each tens digit.
		assertEquals(11, grade.getChildCount());
		for (int n = 0; n <= 99; n++) {
			TableRow linha = (TableRow) grade.getChildAt(n / 10 + 1);
			// Number n sits in row n/10+1 and column n%10+1, past the header row and label column:
			// 37 is in row 4, column 8.
			String s = ((TextView) linha.getChildAt(n % 10 + 1)).getText().toString();
			// A number that was never drawn shows an empty cell.
			assertEquals(vezes[n] > 0 ? String.valueOf(vezes[n]) : "", s);
		}
		// 3 cards of 5 over 1..10.
		assertEquals(a.getString(R.string.fator_cobertura) + ": 1.50", fator(a));
	}

	@Test
	public void fatorDoModoIndependenteEAParteDaNumeracaoSorteada() {
		ResultActivity a = abre(0, 1, 10, 9, 1, true);
		// One card of nine numbers over the ten numbers 1..10 gives 9/10 = 0.90.
		assertEquals(a.getString(R.string.fator_cobertura) + ": 0.90", fator(a));
	}

	@Test
	public void tocarNumCartaoDestacaSoEle() {
		ResultActivity a = abre(0, 1, 60, 6, 3, false);
		LinearLayout lst = (LinearLayout) a.findViewById(R.id.lstCartoes);
		lst.getChildAt(2).performClick();
		lst.getChildAt(1).performClick();
		// Clicking row 2 and then row 1 leaves only row 1 bold, so each click clears the earlier
		// highlight.
		assertEquals(Typeface.DEFAULT_BOLD, ((TextView) lst.getChildAt(1)).getTypeface());
		assertEquals(Typeface.DEFAULT, ((TextView) lst.getChildAt(2)).getTypeface());
		assertEquals(Typeface.DEFAULT, ((TextView) lst.getChildAt(3)).getTypeface());
	}

	@Test
	public void compartilharEnviaOsCartoesOuAvisaQuandoGrandeDemais() {
		ResultActivity a = abre(0, 1, 60, 6, 3, false);
		shadowOf(a).clickMenuItem(R.id.menu_compart_result);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, it.getAction());
		assertEquals("text/plain", it.getType());
		StringBuilder sb = new StringBuilder();
		for (int[] c : cartoes(a)) {
			// Expected text: each card's numbers padded to two digits, separated by commas, one
			// line per card.
			for (int j = 0; j < c.length; j++) sb.append(j > 0 ? "," : "").append(String.format("%02d", c[j]));
			sb.append("\n");
		}
		assertEquals(sb.toString(), it.getStringExtra(Intent.EXTRA_TEXT));

		// 2200 cards of 20 numbers give 132000 characters.
		a = abre(0, 1, 99, 20, 2200, false);
		shadowOf(a).clickMenuItem(R.id.menu_compart_result);
		// Past the size limit, no share intent starts and a toast explains why.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(a.getString(R.string.grande_compart_result), ShadowToast.getTextOfLatestToast());
	}
}
