/*
 * Persists the main screen's choices in a private SharedPreferences file named by the app_id
 * string, one key per field, with each setter committing synchronously.
 */
package br.com.ixvatra.loteria;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Config {
    private SharedPreferences prefer;
	
	public Config(Activity a) {
		prefer = a.getSharedPreferences( a.getString(R.string.app_id), Context.MODE_PRIVATE );
	}
	
	public int getTipoSorteio() {
		// A default of 0 selects the first spinner item on first run.
		return prefer.getInt("tipoSorteio",0);
	}
	public void setTipoSorteio(int i) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putInt("tipoSorteio",i);
		// commit writes before returning, so a read right after sees the new value.
		editor.commit();
	}
	
	public int getTipoCartao() {
		return prefer.getInt("tipoCartao",0);
	}
	public void setTipoCartao(int i) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putInt("tipoCartao",i);
		editor.commit();
	}
	
	/**
	 * A stored 0 comes back as an empty string so the text field stays blank; numA and qtdCartao
	 * do the same.
	 */
	public String getNumDe() {
		int i = prefer.getInt("numDe",0);
    	return ( i == 0 ? "" : String.valueOf(i) );
	}
	public void setNumDe(int i) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putInt("numDe",i);
		editor.commit();
	}
	
	public String getNumA() {
		int i = prefer.getInt("numA",0);
		return ( i == 0 ? "" : String.valueOf(i) );
	}
	public void setNumA(int i) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putInt("numA",i);
		editor.commit();
	}
	
	public int getProgCartao() {
		// Defaults to -1, which matches no entry in MainActivity.posProgCartao, so the first entry
		// gets selected.
		return prefer.getInt("progCartao",-1);
	}
	public void setProgCartao(int i) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putInt("progCartao",i);
		editor.commit();
	}
	
	public String getQtdCartao() {
		int i = prefer.getInt("qtdCartao",0);
		return ( i == 0 ? "" : String.valueOf(i) );
	}
	public void setQtdCartao(int i) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putInt("qtdCartao",i);
		editor.commit();
	}
	
	public boolean isDistr() {
		return prefer.getBoolean("bDistr",false);
	}
	public void setDistr(boolean b) {
		SharedPreferences.Editor editor = prefer.edit();
		editor.putBoolean("bDistr",b);
		editor.commit();
	}
}
