/*
 * Checks AuxXml against literal strings and temporary files. A first-tag call takes the text and
 * returns the first match, and next-tag calls then walk the later matches. The partial variants
 * also match tags that carry attributes. The static helpers strip a CDATA wrapper and read a URL's
 * lines.
 */
package br.com.ixvatra.loteria;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AuxXmlTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Test
	public void percorreTagsDeUmNome() {
		AuxXml x = new AuxXml();
		assertEquals("12", x.getFirstTag("n", "<a><n>12</n><n>34</n><n>56</a>"));
		assertEquals("34", x.getNextTag("n"));
		// The third one is unclosed, the fourth absent.
		assertEquals("", x.getNextTag("n"));
		// A tag name that never occurs gives an empty string, not null.
		assertEquals("", x.getFirstTag("m", "<n>12</n>"));
	}

	@Test
	public void leTagsParciaisEAtributo() {
		String xml = "<r><item id=\"7\" t=\"a\">um</item><item>x</item><item id=\"8\">dois</item></r>";
		assertEquals("a", new AuxXml().getParamFirstTagParcial("item", "t", xml));
		AuxXml x = new AuxXml();
		assertEquals("um", x.getFirstTagParcial("item", xml));
		// A bare <item> is skipped; the attribute is read from the start, the cursor unmoved.
		assertEquals("7", x.getParamFirstTagParcial("item", "id", xml));
		assertEquals("dois", x.getNextTagParcial("item"));
		// After the last item with content, the cursor finds nothing more.
		assertEquals("", x.getNextTagParcial("item"));
		// An attribute absent from every matching tag also reads as empty.
		assertEquals("", x.getParamFirstTagParcial("item", "nada", xml));
	}

	@Test
	public void filtraCData() {
		assertEquals("texto", AuxXml.filtraCData("  <![CDATA[texto]]>  "));
		assertEquals("<b>sem</b>", AuxXml.filtraCData(" <b>sem</b> "));
	}

	@Test
	public void leConteudoDeUrl() throws Exception {
		File f = pasta.newFile("a.xml");
		Files.write(f.toPath(), "<a>\r\n<b>1</b>".getBytes(StandardCharsets.UTF_8));
		// CRLF comes back as LF, and each line ends in a newline, including the last one, which
		// had none in the file.
		assertEquals("<a>\n<b>1</b>\n", AuxXml.getUrlContent(f.toURI().toString(), 1000));
		// A missing file yields an empty string rather than an exception.
		assertEquals("", AuxXml.getUrlContent(new File(pasta.getRoot(), "nada.xml").toURI().toString(), 0));
	}
}
