package br.com.ixvatra.loteria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Main screen where the user picks draw type, card type, number range, numbers per card, card
 * count and distribution flag, restored from Config on start. selSorteia validates the inputs,
 * checks that enough distinct cards exist and starts ResultActivity with them in a Bundle; on
 * return an interstitial is shown and another loaded. Choosing a card type fills or frees the
 * range fields, and a flag stops that handler from overwriting restored values on its first call.
 */
public class MainActivity extends Activity {

	Spinner cboTipoSorteio;
	Spinner cboTipoCartao;
	TextView txtQtdCartao;
	TextView txtNumDe;
	TextView txtNumA;
	Spinner cboProgCartao;
	CheckBox chkDistribuicao;
	
	/**
	 * Each value is six digits: first and last number of the range, then the minimum numbers per
	 * card; "000000" means the user types the range.
	 */
	String[] mValTipoCartao;
	String[] mProgCartao;
	/**
	 * False until the card-type listener has run once.
	 */
	boolean bAltProgCartao=false;

	// Google Ads
	private AdsMob adsMob;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Google Ads
		adsMob = new AdsMob(MainActivity.this);
		adsMob.initApp();
		adsMob.initBanner();
		adsMob.initIntersticial();
		
		// referenciando objetos tela
		cboTipoSorteio = (Spinner)findViewById(R.id.cboTipoSorteio);
		cboTipoCartao = (Spinner)findViewById(R.id.cboTipoCartao);
		txtQtdCartao = (TextView)findViewById(R.id.txtQtdCartao);
		txtNumDe = (TextView)findViewById(R.id.txtNumDe);
		txtNumA = (TextView)findViewById(R.id.txtNumA);
		cboProgCartao = (Spinner)findViewById(R.id.cboProgCartao);
		chkDistribuicao = (CheckBox)findViewById(R.id.chkDistribuicao);
		
		mValTipoCartao = getResources().getStringArray(R.array.valores_tipos_cartao);
		mProgCartao = getResources().getStringArray(R.array.progs_cartao);
		cboTipoCartao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				String sTipoCart = mValTipoCartao[pos];
				if( sTipoCart.equals("000000") ) {
					txtNumDe.setEnabled(true);
					txtNumA.setEnabled(true);
					// Skipped on the first call, fired when the restored selection is applied, so
					// the saved range and numbers per card survive.
					if( bAltProgCartao ) {
						txtNumDe.setText("");
						txtNumA.setText("");
						cboProgCartao.setSelection(0);
						txtNumDe.requestFocus();
					}
				}
				else {
					txtNumDe.setEnabled(false);
					txtNumA.setEnabled(false);
					// For a value like 012515 the fields get 01 and 25, and the numbers-per-card
					// spinner moves to 15.
					txtNumDe.setText( sTipoCart.substring(0,2) );
					txtNumA.setText( sTipoCart.substring(2,4) );
					if( bAltProgCartao ) posProgCartao(Integer.parseInt(sTipoCart.substring(4,6)));
				}
				bAltProgCartao=true;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) { }
		});
		bAltProgCartao=false;
		
		// carregando da gravação
		Config config = new Config(this);
		cboTipoSorteio.setSelection(config.getTipoSorteio());
		cboTipoCartao.setSelection(config.getTipoCartao());
		txtNumDe.setText(config.getNumDe());
		txtNumA.setText(config.getNumA());
		// Maps the saved numbers-per-card value to its spinner position.
		posProgCartao(config.getProgCartao());
		txtQtdCartao.setText(config.getQtdCartao());
		chkDistribuicao.setChecked(config.isDistr());
	}
	
	/**
	 * Selects the entry whose numeric text equals iProg, falling back to position 0 when none
	 * matches, as with the -1 default.
	 */
	public void posProgCartao(int iProg) {
		int i, p=0;
		for( i=0; i<mProgCartao.length; i++ ) {
			if( Integer.parseInt(mProgCartao[i]) == iProg ) {
				p=i;
				break;
			}
		}
		cboProgCartao.setSelection(p);
	}
	
	public void selSorteia(View view) {
		int progMin, tipoSorteio, tipoCartao, progCartao;
		boolean bDistr;

		// carregando valores telas
		tipoSorteio = cboTipoSorteio.getSelectedItemPosition();
		tipoCartao = cboTipoCartao.getSelectedItemPosition();
		String sNumDe = txtNumDe.getText().toString();
		String sNumA = txtNumA.getText().toString();
		progCartao = cboProgCartao.getSelectedItemPosition();
		String sQtdC = txtQtdCartao.getText().toString();
		bDistr = chkDistribuicao.isChecked();

		// Checks run in order, and the first failure alerts, focuses the related field and returns
		// without starting the draw.
		if( sNumDe.equals("") || sNumA.equals("") ) {
			PopUp.alert(this, getResources().getString(R.string.indicar_tipo_cart_numer) );
			cboTipoCartao.requestFocus();
			return;
		}
		else if( Integer.parseInt(sNumDe) >= Integer.parseInt(sNumA) ) {
			PopUp.alert(this, getResources().getString(R.string.numer_fin_maior_ini) );
			txtNumDe.requestFocus();
			return;
		}

		// progMin is the card type's minimum numbers per card; 0, as for free ranges, turns off
		// that check below.
		progMin = Integer.parseInt( mValTipoCartao[tipoCartao].substring(4,6) );
		// From here progCartao holds the number of numbers per card, not a spinner index.
		progCartao = Integer.parseInt( mProgCartao[progCartao] );
		// With 01 to 25 this gives 25.
		int iQtdNum = Integer.parseInt( sNumA ) - Integer.parseInt( sNumDe ) + 1;

		// validando
		if( progMin > 0 && progCartao < progMin ) {
			PopUp.alert(this, getResources().getString(R.string.qtd_prog_cart_invalida) );
			cboProgCartao.requestFocus();
			return;
		}
		else if( progCartao > iQtdNum ) {
			PopUp.alert(this, getResources().getString(R.string.qtd_prog_cart_invalida_num) );
			cboProgCartao.requestFocus();
			return;
		}
		else if( sQtdC.equals("") ) {
			PopUp.alert(this, getResources().getString(R.string.indique_qtd_cart) );
			txtQtdCartao.requestFocus();
			return;
		}
		else if( Integer.parseInt(sQtdC) == 0 ) {
			PopUp.alert(this, getResources().getString(R.string.qtd_cart_invalida) );
			txtQtdCartao.requestFocus();
			return;
		}

		// More cards than the distinct ones possible, C(iQtdNum, progCartao), would make
		// ResultActivity draw forever. The count stops once it reaches the quantity asked.
		int qtdCartao = Integer.parseInt(sQtdC);
		// Builds C(n, p) as C(n-p+k, k) for k = 1..p, each step dividing exactly; for 5 numbers
		// and 2 per card it goes 4 then 10, so asking for 20 cards fails. Keeping lCombin below
		// qtdCartao before each multiply keeps it far from long overflow.
		long lCombin = 1;
		for (int k = 1; k <= progCartao && lCombin < qtdCartao; k++) {
			lCombin = lCombin * (iQtdNum - progCartao + k) / k;
		}
		if( lCombin < qtdCartao ) {
			PopUp.alert(this, getResources().getString(R.string.qtd_cart_invalida) );
			txtQtdCartao.requestFocus();
			return;
		}

		Intent it = new Intent(this, ResultActivity.class);

		// Carries spinner positions for tipoSorteio and tipoCartao but values for the other keys.
		Bundle bParametros = new Bundle();
		bParametros.putInt("tipoSorteio", tipoSorteio);
		bParametros.putInt("tipoCartao", tipoCartao);
		bParametros.putInt("numDe", Integer.parseInt(sNumDe) );
		bParametros.putInt("numA", Integer.parseInt(sNumA) );
		bParametros.putInt("progCartao", progCartao );
		bParametros.putInt("qtdCartao", qtdCartao );
		bParametros.putBoolean("bDistr",bDistr);

		it.putExtras(bParametros);

		// Request code 1 is what onActivityResult checks before showing the interstitial.
		startActivityForResult(it,1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			// Shows the ad loaded earlier, then loads the next one for the following return.
			adsMob.showIntersticial();
			adsMob.initIntersticial();
		}
	}

	// confirmando saida do aplicativo
	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.this);
		alertDialogBuilder.setMessage(getString(R.string.confirma_saida));
		alertDialogBuilder.setPositiveButton(R.string.ok,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Ends the whole process rather than just finishing this activity.
					System.exit(0);
				}
			});
		alertDialogBuilder.setNegativeButton(R.string.cancel,
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the about/help item is handled here; other items go to the default handling.
		if( item.getItemId() == R.id.menu_sobre_ajuda ) {
			Intent sobre = new Intent(this, SobreActivity.class);
			startActivity(sobre);
			return true;
		}
		else return super.onOptionsItemSelected(item);
	}
}
