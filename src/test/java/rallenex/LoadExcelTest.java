/*
 * Tests turning a spreadsheet into XML, both through LoadExcel's command-line entry and by calling
 * TransformToXml directly. Each test writes a small .xls with JExcelApi into a fresh temporary
 * folder and runs the conversion. It then parses the output with DOM and checks the CONFIGVALUES
 * root, the element count, tag names and attributes, or else the exact failure text.
 */
package rallenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import javax.xml.parsers.DocumentBuilderFactory;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LoadExcelTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A nine-column heading row; the converter writes no element for it, as three rows give two
	 * elements in the first test.
	 */
	private static final String[] HEADINGS = { "Config Type", "Service Name", "Change Type", "Change Version",
			"Service Type", "Replacement Service", "Replacement Attribute", "Change Description", "Action Required" };

	/** Writes a workbook whose second sheet holds the given rows; a null cell is left out. */
	private File workbook(String[]... rows) throws Exception
	{
		File file = new File(tmp.getRoot(), "book.xls");
		WritableWorkbook book = Workbook.createWorkbook(file);
		// The cover sheet takes index 0 so the rows land on index 1, the sheet the converter
		// reads.
		book.createSheet("Cover", 0);
		WritableSheet sheet = book.createSheet("Data", 1);
		for (int r = 0; r < rows.length; r++)
			for (int c = 0; c < rows[r].length; c++)
				if (rows[r][c] != null)
					sheet.addCell(new Label(c, r, rows[r][c]));
		// write must come before close, or the sheet contents are not saved.
		book.write();
		book.close();
		return file;
	}

	private String runMain(String... args)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is swapped for an autoflushing buffer so main's printed result can be
		// read back as a string.
		System.setOut(new PrintStream(printed, true));
		try
		{
			LoadExcel.main(args);
		}
		finally
		{
			// Restored in finally so later tests print normally even if main throws.
			System.setOut(out);
		}
		return printed.toString();
	}

	private NodeList elements(File xml) throws Exception
	{
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement();
		assertEquals("CONFIGVALUES", root.getTagName());
		// The "*" wildcard returns every descendant element in document order, so nested elements
		// would also be counted.
		return root.getElementsByTagName("*");
	}

	@Test
	public void mainWritesOneElementPerRowAndPrintsSuccess() throws Exception
	{
		File book = workbook(HEADINGS,
				new String[] { "Integration Server", "pub.flow", "Removed", "9.0", "Flow", "pub.new", "attr",
						"Gone", "Replace it" },
				new String[] { " C# APIs ", "svc", "Changed", "10.1", "Java", "", "", "desc", "none" });
		File out = tmp.newFolder("out");

		// Arguments are workbook path, output folder and file name; here the folder has no
		// trailing separator, while direct calls to convert append File.separator.
		String printed = runMain(book.getPath(), out.getPath(), "out.xml");

		assertTrue(printed.trim().endsWith("success"));
		NodeList rows = elements(new File(out, "out.xml"));
		assertEquals(2, rows.getLength());
		Element first = (Element) rows.item(0);
		assertEquals("IntegrationServer", first.getTagName());
		assertEquals("pub.flow", first.getAttribute("ServiceName"));
		assertEquals("Removed", first.getAttribute("ChangeType"));
		assertEquals("9.0", first.getAttribute("ChangeVersion"));
		assertEquals("Flow", first.getAttribute("ServiceType"));
		assertEquals("pub.new", first.getAttribute("ReplacementService"));
		assertEquals("attr", first.getAttribute("ReplacementAttribute"));
		assertEquals("Gone", first.getAttribute("ChangeDescription"));
		assertEquals("Replace it", first.getAttribute("ActionRequired"));
		Element second = (Element) rows.item(1);
		// " C# APIs " is trimmed and mapped to CSharp_APIS, whereas "Integration Server" above
		// only lost its space.
		assertEquals("CSharp_APIS", second.getTagName());
		assertEquals("none", second.getAttribute("ActionRequired"));
	}

	@Test
	public void sheetNotNineColumnsWideIsReportedAndWritesNothing() throws Exception
	{
		String[] eight = { "a", "b", "c", "d", "e", "f", "g", "h" };
		File book = workbook(eight, new String[] { "Monitor", "b", "c", "d", "e", "f", "g", "h" });
		File out = tmp.newFolder("out");

		String printed = runMain(book.getPath(), out.getPath(), "bad.xml");

		// The text is matched exactly, spelling included, and no file may be written when the
		// width is wrong.
		assertEquals("failure : Reason : Excel sheet does not conferm the template", printed.trim());
		assertFalse(new File(out, "bad.xml").exists());
	}

	@Test
	public void emptyFirstCellOrBlankRowIsSkippedAndShortRowGivesEmptyAttributes() throws Exception
	{
		// A missing first cell and an empty row are each skipped; the three-cell row still gets
		// all eight attributes, the missing ones empty.
		File book = workbook(HEADINGS,
				new String[] { null, "skipped", "x", "x", "x", "x", "x", "x", "x" },
				new String[0],
				new String[] { "Deployer", "short", "Added" });
		File out = tmp.newFolder("out");

		String result = new TransformToXml().convert(book.getPath(), out.getPath() + File.separator, "rows.xml");

		assertEquals("success", result);
		NodeList rows = elements(new File(out, "rows.xml"));
		assertEquals(1, rows.getLength());
		Element shortRow = (Element) rows.item(0);
		assertEquals("Deployer", shortRow.getTagName());
		assertEquals("short", shortRow.getAttribute("ServiceName"));
		assertEquals("Added", shortRow.getAttribute("ChangeType"));
		assertTrue(shortRow.hasAttribute("ChangeVersion"));
		assertEquals("", shortRow.getAttribute("ChangeVersion"));
		assertEquals("", shortRow.getAttribute("ActionRequired"));
	}

	@Test
	public void labelsAreMappedToElementNames()
	{
		TransformToXml reader = new TransformToXml();
		// Known labels match regardless of case; an unknown label is only trimmed and keeps its
		// inner space.
		assertEquals("CSharp_APIS", reader.getheadValues("C# APIs"));
		assertEquals("Java_APIS", reader.getheadValues("JAVA APIs"));
		assertEquals("SoftwareAGJavaAPI", reader.getheadValues("softwareagjavaapi"));
		assertEquals("Custom Label", reader.getheadValues("  Custom Label "));
	}

	@Test
	public void missingWorkbookGivesFailureText() throws Exception
	{
		String result = new TransformToXml().convert(new File(tmp.getRoot(), "none.xls").getPath(),
				tmp.getRoot().getPath() + File.separator, "none.xml");

		// The prefix is pinned as spelled; result doubles as the assertion message so a mismatch
		// shows the full text.
		assertTrue(result, result.startsWith("failuire: Reason :=="));
	}
}
