/*
 * Shows the about screen: one text view gets the app name and the version name from Apl, joined by
 * a space, and the other gets the help string resource.
 */
package br.com.ixvatra.loteria;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * About/help screen: the app's name and version, then the help text.
 */
public class SobreActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sobre);

		TextView txtIdentif = (TextView)findViewById(R.id.txtIdentif);
		TextView txtInstrucao = (TextView)findViewById(R.id.txtInstrucao);
		txtIdentif.setText(getString(R.string.app_name) + " " + Apl.getVersionName(this));
		txtInstrucao.setText(R.string.instrucao);
	}
}
