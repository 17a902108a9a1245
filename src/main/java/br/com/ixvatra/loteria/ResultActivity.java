/*
 * Draws a set of cards of distinct random numbers from the range and sizes passed in the launching
 * Intent, then lists them on screen. onCreate copies the extras into fields and a Config, then
 * calls sorteiaCartoes to fill mCartao, mDistr and fCobert. After that, geraCartoes builds the
 * card list, and geraDistribuicao builds the count grid when bDistr is set. That order matters
 * because both view builders only read what the draw left in those fields. Tapping a card bolds
 * it, and the options menu shares all cards as plain text.
 */
package br.com.ixvatra.loteria;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class ResultActivity extends Activity {
	private int tipoSorteio;	
	private int tipoCartao;	
	private int numDe;
	private int numA;	
	private int progCartao;
	private int qtdCartao;
	private boolean bDistr;
	/**
	 * One row per card, qtdCartao rows of progCartao numbers each, stored sorted ascending once
	 * accepted and -1 before that.
	 */
	private int[][] mCartao;
	/**
	 * How many accepted cards contain each number, indexed by the number itself, so every drawn
	 * number must lie in 0..99.
	 */
	private int[] mDistr;
	/**
	 * In cycle mode, marks the numbers already used in the current cycle; cleared for numDe..numA
	 * whenever a cycle is completed.
	 */
	private boolean [] mRepet;
	private float fCobert = 0;
	/**
	 * Card rows get view ids idBase + index, which is how ClickCartao finds every row again.
	 */
	final private  int idBase = 1000;
	private AdsMob adsMob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		adsMob = new AdsMob(this);
		adsMob.initBanner();		
		Bundle extras = getIntent().getExtras();
		// The launching Intent must carry extras, otherwise getExtras returns null and these reads
		// fail.
		tipoSorteio = extras.getInt("tipoSorteio");		
		tipoCartao = extras.getInt("tipoCartao");		
		numDe = extras.getInt("numDe");
		numA = extras.getInt("numA");		
		progCartao = extras.getInt("progCartao");
		qtdCartao = extras.getInt("qtdCartao");	
		bDistr = extras.getBoolean("bDistr");
		
		Config c = new Config(this);
		c.setTipoSorteio(tipoSorteio);
		c.setTipoCartao(tipoCartao);
		c.setNumDe(numDe);
		c.setNumA(numA);
		c.setProgCartao(progCartao);
		c.setQtdCartao(qtdCartao);
		c.setDistr(bDistr);
		
		sorteiaCartoes();		
		geraCartoes();
		if (bDistr){
			geraDistribuicao();
		}
	}

	private void sorteiaCartoes(){
		int i;
		int j;
		int x = 0;
		boolean bNovoCartao;
		boolean bNovoNum;
		int [] aCartaoTemp;
		// Contador local: avança a cada número sorteado sem repetição no ciclo atual
		int numCiclo = this.numDe;
		mDistr = new int[100];
		mRepet = new boolean[100];

		for (i = 0; i <= 99; i++){
			mDistr[i] = 0;
			mRepet[i] = false;
		}

		// Every slot starts at -1 so that unfilled rows can never equal a sorted card whose
		// numbers are all at least numDe.
		mCartao = new int[qtdCartao][progCartao];
		for (i = 0; i < qtdCartao; i++){
			for (j = 0; j < progCartao; j++){
				mCartao[i][j] = -1;
			}
		}
		
		// Mode 0 draws each card independently, so numbers may repeat across cards but not inside
		// one card.
		if (tipoSorteio == 0){

			for (i = 0; i < qtdCartao; i++){
				aCartaoTemp = new int[progCartao];
				for (j = 0; j < progCartao; j++){
					aCartaoTemp[j] = -1;
				}
				for (j = 0; j < progCartao; j++){
					bNovoNum = true;
					// Redraws until the number is not already on this card, so the range must hold
					// at least progCartao numbers or this loop never ends.
					while (bNovoNum){
						x = sorteia();
						bNovoNum = false;
						for (int k = 0; k < j; k++){
							if (x == aCartaoTemp[k]){
								bNovoNum = true;
								break;
							}
						}
					}
					aCartaoTemp[j] = x;
				}
				bNovoCartao = adicionaCartao(aCartaoTemp,i);
				if (!bNovoCartao){
					// A rejected duplicate card makes the loop retry the same index with a fresh
					// draw instead of leaving a gap.
					i--;
				}
			}		

		} else {
			for (i = 0; i < qtdCartao; i++){
				aCartaoTemp = new int[progCartao];
				for (j = 0; j < progCartao; j++){
					aCartaoTemp[j] = -1;
				}
				for (j = 0; j < progCartao; j++){
					// numCiclo starts at numDe and goes up by one per draw, so once it
					// equals numA exactly one number of the cycle is still unused. That number is
					// taken directly instead of drawn. For example, with 1..5, four random draws
					// come first and the fifth number is forced. The cycle then resets.
					if (numCiclo == this.numA){ // Força todos os números
						// Takes the lowest number not yet marked in this cycle, which is the
						// single one left when numCiclo has reached numA.
						for (int p = this.numDe; p <= this.numA; p++){
							if (!mRepet[p]){
								x = p;
								break;
							}
						}
						numCiclo = this.numDe;
						for (int p = this.numDe; p <= this.numA; p++){
							mRepet[p] = false;
						}						
					} else {
						bNovoNum = true;
						while (bNovoNum){
							x = sorteia();
							bNovoNum = false;

							// Numbers already used in the current cycle are rejected before the
							// per-card check, so no number repeats until the whole range has been
							// used.
							if (mRepet[x]){
								bNovoNum = true;
								continue;
							}
							for (int k = 0; k < j; k++){
								if (x == aCartaoTemp[k]){
									bNovoNum = true;
									break;
								}
							}
						}
						numCiclo += 1;
						mRepet[x] = true;
					}
					aCartaoTemp[j] = x;
				}
				bNovoCartao = adicionaCartao(aCartaoTemp,i);
				if (!bNovoCartao){
					i--;
				}
			}					
		}
		// Coverage means different things per mode: the share of the range that appears at all, or
		// how many times the range was walked in total.
		int iCobert = 0;
		if (tipoSorteio == 0){	
			for (i=this.numDe; i <= this.numA; i++){
				if (mDistr[i] != 0){
					iCobert += 1;
				}			
			}
			// For example, range 1..60 with 40 different numbers on some card gives 40 / 60 =
			// 0.67.
			fCobert = (float) iCobert / (this.numA - this.numDe + 1);			
		} else {
			// For example, 10 cards of 6 numbers over 1..60 gives 60 / 60 = 1.00, one full pass
			// through the range.
			fCobert = (float) (this.qtdCartao * this.progCartao) / (this.numA - this.numDe + 1);
		}
	}

	private boolean adicionaCartao(int[] aNovo, int ii){
		boolean bNovoCartao = true;
		int j;

		// Sorts the caller's array in place, so cards read in ascending order and Arrays.equals
		// can detect the same set drawn in another order.
		Arrays.sort(aNovo);

		// Compares against every row, including unfilled ones still at -1, which can never match.
		for (j = 0; j < mCartao.length; j++){ 
			if (Arrays.equals(mCartao[j], aNovo)){				
				bNovoCartao = false;
				break;
			}
		}

		// mDistr is only updated for accepted cards, so rejected duplicates do not affect counts
		// or mode 0 coverage.
		if (bNovoCartao){
			mCartao[ii] = aNovo;
			for (j = 0; j < aNovo.length; j++){
				mDistr[aNovo[j]] += 1;				
			}
		}

		return bNovoCartao;
	}

	private void geraCartoes(){
		int i;
		int j;
		int cor = R.color.zebra_off;
		String sTemp;
			
		LinearLayout lstCartoes = (LinearLayout) findViewById(R.id.lstCartoes);

		TextView edtCartao = new TextView(this);
		ViewGroup.LayoutParams paramCart = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		edtCartao.setLayoutParams(paramCart); 
		edtCartao.setPadding((int)this.getResources().getDimension(R.dimen.padding_tela), 12, (int)this.getResources().getDimension(R.dimen.padding_tela), 12);
		edtCartao.setBackgroundResource(R.color.barra_titulo);
		edtCartao.setTextColor(this.getResources().getColor(R.color.texto_titulo));
		edtCartao.setText(R.string.cartoes_sorteados);
		edtCartao.setTypeface(Typeface.DEFAULT_BOLD);
		lstCartoes.addView(edtCartao);

		// Each card becomes one zero-padded line such as 05 - 12 - 33.
		for (i = 0; i < qtdCartao; i++){
			sTemp = "";
			for (j = 0; j < progCartao; j++){
				if (!sTemp.equals("")){
					sTemp = sTemp + " - ";
				}
				sTemp = sTemp + String.format(Locale.US, "%02d", mCartao[i][j]);
			}
			edtCartao = new TextView(this);
			edtCartao.setId(idBase + i);
			paramCart = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			edtCartao.setLayoutParams(paramCart); 
			edtCartao.setPadding((int)this.getResources().getDimension(R.dimen.padding_tela), 10, (int)this.getResources().getDimension(R.dimen.padding_tela), 10);
			edtCartao.setBackgroundResource(cor);
			edtCartao.setText(sTemp);
			// Every row gets its own ClickCartao listener, and each one rescans all rows by id on
			// click.
			edtCartao.setOnClickListener(new ClickCartao());
			lstCartoes.addView(edtCartao);
			// Alternates the two background colours so that neighbouring rows differ.
			if (cor == R.color.zebra_on){
				cor = R.color.zebra_off;
			} else {
				cor = R.color.zebra_on;
			}			
		}
	}

	private void geraDistribuicao(){
		int i;
		int j;
		int cor = R.color.zebra_off;

		LinearLayout lstDistribuicao = (LinearLayout) findViewById(R.id.lstDistr);
		
		TextView edtDistr = new TextView(this);
		LinearLayout.LayoutParams paramDistr = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramDistr.setMargins(0, 50, 0, 0);
		edtDistr.setLayoutParams(paramDistr);
		edtDistr.setPadding((int)this.getResources().getDimension(R.dimen.padding_tela), 12, (int)this.getResources().getDimension(R.dimen.padding_tela), 12);
		edtDistr.setBackgroundResource(R.color.barra_titulo);
		edtDistr.setTextColor(this.getResources().getColor(R.color.texto_titulo));
		edtDistr.setText(R.string.grade_distribuicao);
		edtDistr.setTypeface(Typeface.DEFAULT_BOLD);
		lstDistribuicao.addView(edtDistr);
		
		TableLayout tabDistr = new TableLayout(this);
		TableRow linhaTab;
		tabDistr.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); 
		linhaTab = new TableRow(this);
		linhaTab.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		linhaTab.setBackgroundResource(R.color.barra_sub_titulo);
		TextView celulaTab = new TextView(this);
		celulaTab.setPadding((int)this.getResources().getDimension(R.dimen.padding_tela), 5, 5, 5);
		celulaTab.setText("  ");
		linhaTab.addView(celulaTab, 0);		
		
		// Header columns _0 to _9 stand for the units digit of a number.
		for (i = 0; i <= 9; i++){
			celulaTab = new TextView(this);
			celulaTab.setPadding(5, 5, 5, 5);
			celulaTab.setTextColor(this.getResources().getColor(R.color.texto_titulo));
			celulaTab.setTypeface(Typeface.DEFAULT_BOLD);
			celulaTab.setText("_" + String.valueOf(i));
			linhaTab.addView(celulaTab, i+1);			
		}
		tabDistr.addView(linhaTab, 0);
				
		// Each row covers one tens digit, shown as 0_ to 9_, giving a 10 by 10 grid for the
		// numbers 0..99.
		for(i=0 ; i <= 9 ; i++){
			linhaTab = new TableRow(this);
			linhaTab.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			linhaTab.setBackgroundResource(cor);
			
			celulaTab = new TextView(this);
			celulaTab.setBackgroundResource(R.color.barra_sub_titulo);
			celulaTab.setTextColor(this.getResources().getColor(R.color.texto_titulo));
			celulaTab.setTypeface(Typeface.DEFAULT_BOLD);			
			celulaTab.setPadding((int)this.getResources().getDimension(R.dimen.padding_tela), 5, 5, 5);
			celulaTab.setText(String.valueOf(i) + "_");
			linhaTab.addView(celulaTab, 0);

			for (j = 0; j <= 9; j++){
				celulaTab = new TextView(this);
				celulaTab.setPadding(5, 5, 5, 5);				
				// For example, row 3 and column 7 give number 37, and the cell shows how many
				// cards hold it, or stays blank for zero.
				int iTemp = ((i*10) + j);
				if (iTemp > 99){
					iTemp = 0;
				}				
				iTemp = mDistr[iTemp];
				if (iTemp > 0){
					celulaTab.setText(String.valueOf(iTemp));
				} else {
					celulaTab.setText("");					
				}
				linhaTab.addView(celulaTab, j+1);
			}
			tabDistr.addView(linhaTab, i+1);
			if (cor == R.color.zebra_on){
				cor = R.color.zebra_off;
			} else {
				cor = R.color.zebra_on;
			}
		}
		tabDistr.setStretchAllColumns(true);
		lstDistribuicao.addView(tabDistr);

		TextView txtFatorCob = new TextView(this);
		LinearLayout.LayoutParams paramFatorCob = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		paramFatorCob.setMargins(0, 0, 0, 30);
		txtFatorCob.setLayoutParams(paramFatorCob);
		txtFatorCob.setPadding((int)this.getResources().getDimension(R.dimen.padding_tela), 8, (int)this.getResources().getDimension(R.dimen.padding_tela), 8);
		txtFatorCob.setBackgroundResource(R.color.barra_titulo);
		txtFatorCob.setTextColor(this.getResources().getColor(R.color.texto_titulo));
		// Coverage is printed with two decimals and a dot as the separator, whatever the device
		// locale.
		txtFatorCob.setText(this.getResources().getString(R.string.fator_cobertura) + ": " + String.format(Locale.US, "%.2f", fCobert));
		lstDistribuicao.addView(txtFatorCob);
	}
	
	/**
	 * Builds the share text with one card per line and comma-separated zero-padded numbers; six
	 * numbers take 18 characters per line, counting the newline.
	 */
	private String stringCartoes(){
		int i;
		int j;
		String sReturn = "";
		String sTemp;
		for (i = 0; i < qtdCartao; i++){
			sTemp = "";
			for (j = 0; j < progCartao; j++){
				if (!sTemp.equals("")){
					sTemp = sTemp + ",";
				}
				sTemp = sTemp + String.format(Locale.US, "%02d", mCartao[i][j]);
			}			
			sReturn = sReturn + sTemp + "\n";
		}
	    
	    return sReturn;  
	}
	
	/**
	 * Returns a uniform value from numDe to numA inclusive; with 1..60, nextInt(60) gives 0..59
	 * and adding 1 shifts it into range.
	 */
	private int sorteia(){
		Random r = new Random();

		int n = numA - numDe + 1;
		return numDe + r.nextInt(n);
	}

	private class ClickCartao implements View.OnClickListener {

	  @Override
	  public void onClick(View v) {

		  int i;
		  TextView tv;
		  // Clears bold from every card row first, so that only the tapped row stays bold.
		  for (i = 0; i < qtdCartao; i++){
			  tv = (TextView) findViewById(idBase + i);
			  tv.setTypeface(Typeface.DEFAULT);
		  }

		  tv = (TextView) v;
		  tv.setTypeface(Typeface.DEFAULT_BOLD);
	  }
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.result, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    if (item.getItemId() == R.id.menu_compart_result) {
	    	String sTemp = stringCartoes();
	    	// Text of 130000 characters or more is not sent; a tip is shown instead and the item
	    	// still counts as handled.
	    	if (sTemp.length() < 130000){
	            Intent sendIntent = new Intent();
	            sendIntent.setAction(Intent.ACTION_SEND);
	            sendIntent.putExtra(Intent.EXTRA_TEXT, sTemp);
	            sendIntent.setType("text/plain");
	            startActivity(sendIntent);	    		
	    	} else {
				PopUp.tip(this, this.getResources().getString(R.string.grande_compart_result));	    		
	    	}
	        return true;
	    }
	    return super.onOptionsItemSelected(item);
	}
	
	
	
}
