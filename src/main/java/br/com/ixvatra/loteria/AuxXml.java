/*
 * Pulls text out of XML-like strings by plain substring search rather than parsing, and fetches a
 * URL's text. The getFirst methods store the string and reset a cursor, and the getNext methods
 * continue from that cursor, so repeated calls walk successive occurrences of a tag.
 */
package br.com.ixvatra.loteria;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class AuxXml {

	private String sXML;
	private int posXML;
	
	public String getFirstTag(String sTag, String cXML) {
		sXML = cXML;
		posXML = 0;
		
		return getNextTag(sTag);
	}
	
	public String getNextTag(String sTag) {
		String sRet = "";
		// For "<a>1</a><a>2</a>", getFirstTag("a") gives 1, the next call gives 2, then empty; the
		// cursor stops at the closing tag's start.
		int i1 = sXML.indexOf("<" + sTag + ">", posXML);
		if (i1 >= 0) {
			i1 += sTag.length() + 2;
			
			if (i1 < sXML.length()) {
				int i2 = sXML.indexOf("</" + sTag + ">", i1);
				if (i2 >= 0) {
					sRet = sXML.substring(i1, i2);
					posXML = i2;
				}
			}
		}
		
		return sRet;
	}
	
	public String getFirstTagParcial(String sTag, String cXML) {
		sXML = cXML;
		posXML = 0;
		
		return getNextTagParcial(sTag);
	}
	
	public String getNextTagParcial(String sTag) {
		String sRet = "";
		// Matches opening tags that carry attributes; content starts after the next '>' and ends
		// at the first "</tag".
		int i1 = sXML.indexOf("<" + sTag + " ", posXML);
		if (i1 >= 0) {
			i1 = sXML.indexOf(">", i1 + sTag.length() + 1);
			
			if (i1 >= 0 && ++i1 < sXML.length()) {
				int i2 = sXML.indexOf("</" + sTag, i1);
				if (i2 >= 0) {
					sRet = sXML.substring(i1, i2);
					posXML = i2;
				}
			}
		}
		
		return sRet;
	}
	
	public String getParamFirstTagParcial(String sTag, String sParam, String cXML) {
		String sRet = "";
		// Ignores the cursor and returns the quoted value of sParam found after the first
		// attributed opening tag.
		int i1 = cXML.indexOf("<" + sTag + " ");
		if (i1 >= 0) {
			i1 = cXML.indexOf(sParam + "=\"", i1 + sTag.length() + 1);
			
			if (i1 >= 0) {
				i1 += sParam.length() + 2;
				if (i1 < cXML.length()) {
					int i2 = cXML.indexOf("\"", i1);
					if (i2 >= 0) {
						sRet = cXML.substring(i1, i2);
					}
				}
			}
		}
		
		return sRet;
	}
	
	public static String filtraCData(String sLinha) {
		int i1, i2;
		
		// Text without a CDATA marker is only trimmed.
		i1 = sLinha.indexOf("![CDATA[");
		if (i1 >= 0) {
			i1 += 8;
			i2 = sLinha.indexOf("]]", i1);
			if (i2 >= 0) {
				sLinha = sLinha.substring(i1, i2);
			}
		}
		
		return sLinha.trim();
	}
	
	public static String getUrlContent(String url, int timeout) {
		String sTxt = "";
		
		try {
			URL obj = new URL(url);
			URLConnection cnn = obj.openConnection();
			
			// atribuindo timeout
			if (timeout != 0) {
				cnn.setConnectTimeout(timeout);
				cnn.setReadTimeout(timeout);
			}
			
			BufferedReader in = new BufferedReader(new InputStreamReader(cnn.getInputStream()));
	        StringBuffer sb = new StringBuffer("");
	        String sLinha = "";
	        
	        try {
	        	while ((sLinha = in.readLine()) != null) {
	        		sb.append(sLinha + "\n");
	        	}
	        }
	        finally {
	        	in.close();
	        }
			
			sTxt = sb.toString();
		}
		catch (Exception e) {
			System.out.println(e.toString());
		}
		
		return sTxt;
	}
}
