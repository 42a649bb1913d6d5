/*
 * Tests LanPP by running StandInPrinter on a free loopback port in a daemon thread and comparing,
 * in hex, the bytes each LanPP call delivers. Each call is expected to use a connection of its
 * own, and StandInPrinter queues a connection's bytes when it closes, so sent() has to be called
 * once after every call, including calls that should send nothing, or later assertions read the
 * wrong connection. Every test but one first goes through open(), which checks that OpenPort
 * succeeds and sends the model query. Images are written as 1-bit BMP files in a temporary
 * directory.
 */
package com.pos.printer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stubs.StandInPrinter;

/** Each job of LanPP against the stand-in printer from stubs/, then the rules and error paths. */
class LanPPTest {
	private static final String PORT = "LAN:127.0.0.1";
	/**
	 * One LanPP instance per test; what it keeps between OpenPort and later jobs is exercised only
	 * within a single test.
	 */
	private final LanPP lanpp = new LanPP();
	private StandInPrinter printer;
	/**
	 * The listening port number, passed to LanPP as its portSettings argument.
	 */
	private int settings;

	@TempDir
	Path dir;

	private void start(String model) throws IOException {
		printer = new StandInPrinter(0, model);
		// Port 0 lets the system pick a free port, so tests never collide with a printer on 9100
		// and the real number is read back here.
		settings = printer.server.getLocalPort();
		Thread thread = new Thread(printer);
		// A daemon thread, so a run loop still blocked in accept cannot keep the JVM alive after
		// the tests.
		thread.setDaemon(true);
		thread.start();
	}

	private void open(String model) throws Exception {
		start(model);
		assertEquals(0, lanpp.OpenPort(PORT, settings));
		// 1D 49 43 is GS I 67, the model query StandInPrinter answers with its model name.
		assertEquals("1D 49 43", sent());
	}

	/** the bytes the stand-in received on the last call's connection, in hex */
	private String sent() throws InterruptedException {
		// Waits up to 10 seconds for the next connection to close; null means LanPP kept it open
		// or never connected.
		byte[] data = printer.received.poll(10, TimeUnit.SECONDS);
		assertNotNull(data, "the call's connection did not close");
		return hex(data);
	}

	private static String hex(byte[] data) {
		StringBuilder s = new StringBuilder();
		for (byte b : data) {
			s.append(String.format(" %02X", b));
		}
		// trim drops the leading space, and an empty array gives "", which is what tests expect
		// from calls that connect but send nothing.
		return s.toString().trim();
	}

	private static String hex(String text, String charset) throws IOException {
		// An unknown charset name throws UnsupportedEncodingException, which is an IOException.
		return hex(text.getBytes(charset));
	}

	/**
	 * a 1-bit BMP up to 32 pixels wide, black and white, its rows given from the bottom as the file holds them:
	 * 32 bits each, the left pixel in the top bit, 0 black and 1 white, the bits past the width being the row's padding
	 */
	private String bmp(String name, int width, int... rows) throws IOException {
		// 62 bytes come before the pixels: the 14-byte file header, the 40-byte info header and a
		// two-entry palette; each row then takes 4 bytes.
		ByteBuffer b = ByteBuffer.allocate(62 + rows.length * 4).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 'B').put((byte) 'M').putInt(b.capacity()).putInt(0).putInt(62);
		// A positive height in the info header marks the rows as stored bottom-up, and the bit
		// count of 1 makes one bit per pixel.
		b.putInt(40).putInt(width).putInt(rows.length).putShort((short) 1).putShort((short) 1);
		b.putInt(0).putInt(rows.length * 4).putInt(0).putInt(0).putInt(2).putInt(0);
		// Palette entry 0 is black and entry 1 is white, so a 0 bit is a black pixel.
		b.putInt(0).putInt(0x00FFFFFF);
		// Rows are written big-endian so that the int's top bit lands in the first byte's top bit,
		// the leftmost pixel.
		b.order(ByteOrder.BIG_ENDIAN);
		for (int row : rows) {
			b.putInt(row);
		}
		return Files.write(dir.resolve(name), b.array()).toString();
	}

	@AfterEach
	void stop() throws IOException {
		if (printer != null) {
			// Closing the server socket makes accept throw and the run loop see isClosed, ending
			// the thread.
			printer.server.close();
		}
	}

	@Test
	void openPortAndPortDiscoveryAskTheModel() throws Exception {
		open("PP-6901");
		// A WIFI: prefix also reaches the same TCP port and sends the same model query.
		assertEquals(0, lanpp.PortDiscovery("WIFI:127.0.0.1", settings));
		assertEquals("1D 49 43", sent());
	}

	@Test
	void checkStatusReturnsThePrintersByte() throws Exception {
		open("PP-8801");
		// 0x12 is the single byte StandInPrinter returns for DLE EOT.
		assertEquals(0x12, lanpp.CheckStatus(PORT, settings, 1));
		assertEquals("10 04 01", sent());
	}

	@Test
	void printTextSendsItsStylesThenTheText() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.PrintText(PORT, settings, 1, 0, 0, 0, 1, 1, 300, 1, "Hi\n"));
		// 300 shows up as 2C 01, low byte first (0x012C), and the size pair 1, 1 as 0x11 after GS
		// !.
		assertEquals("1B 2D 01 1D 42 00 1B 45 00 1B 7B 00 1D 21 11 1D 4C 2C 01 1B 61 01 48 69 0A", sent());
	}

	@Test
	void printTextKanjiSendsItsStylesThenTheCallersBytes() throws Exception {
		open("PP-8801");
		byte[] big5 = "總計\n".getBytes("big5");
		// a size past 0x77 falls back to normal size
		assertEquals(0, lanpp.PrintTextKanji(PORT, settings, 0, 1, 1, 1, 8, 8, 0, 2, big5));
		assertEquals("1B 2D 00 1D 42 01 1B 45 01 1B 7B 01 1D 21 00 1D 4C 00 00 1B 61 02 " + hex(big5), sent());
	}

	@Test
	void printSampleReceiptPrintsTheReceiptCodesAndCuts() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.PrintSampleReceipt(PORT, settings));
		String s = sent();
		assertTrue(s.startsWith("1B 2D 01 1D 21 21 1B 61 01 " + hex("POS Store\n", "US-ASCII")), s);
		assertTrue(s.contains("1D 6B 45 0E " + hex("ABCD0123456789", "US-ASCII")), s);
		assertTrue(s.contains("1D 28 6B 11 00 31 50 30 " + hex("QRQR0123456789", "US-ASCII")), s);
		assertTrue(s.endsWith("1D 56 42 FF"), s);
	}

	@Test
	void printSampleReceiptCnPrintsBig5AndCuts() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.PrintSampleReceiptCn(PORT, settings));
		String s = sent();
		assertTrue(s.startsWith("1B 2D 01 1D 21 21 1B 61 01 " + hex("POS便利店\n", "big5")), s);
		assertTrue(s.contains(hex("總計:", "big5")), s);
		assertTrue(s.contains("1D 6B 45 0E " + hex("ABCD0123456789", "US-ASCII")), s);
		assertTrue(s.endsWith("1D 56 42 FF"), s);
	}

	@Test
	void barcodesSendTheirSettingsThenGSk() throws Exception {
		open("PP-8801");
		// The 11 digits give the length byte 0B, and the height 80 gives 0x50.
		assertEquals(0, lanpp.PrintBarCode(PORT, settings, "01234567890", 2, 80, 3, 1, 0x41));
		assertEquals("1D 68 50 1D 77 03 1D 48 02 1B 61 01 1D 6B 41 0B " + hex("01234567890", "US-ASCII"), sent());
		assertEquals(0, lanpp.PrintCode39(PORT, settings, "CODE-39", 0, 60, 2));
		assertEquals("1D 68 3C 1D 77 02 1D 48 00 1B 61 01 1D 6B 45 07 " + hex("CODE-39", "US-ASCII"), sent());
		assertEquals(0, lanpp.PrintCode93(PORT, settings, "code93", 0, 60, 2));
		assertTrue(sent().endsWith("1D 6B 48 06 " + hex("code93", "US-ASCII")));
		assertEquals(0, lanpp.PrintCodeITF(PORT, settings, "1234", 0, 60, 2));
		assertTrue(sent().endsWith("1D 6B 46 04 " + hex("1234", "US-ASCII")));
		assertEquals(0, lanpp.PrintCode128(PORT, settings, "{BLanPP", 0, 60, 2));
		assertTrue(sent().endsWith("1D 6B 49 07 " + hex("{BLanPP", "US-ASCII")));
	}

	@Test
	void printQrCodeStoresSetsAndPrints() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.PrintQrCode(PORT, settings, 0x31, 0x32, 4, 1, "LanPP"));
		// The store command's length 08 00 counts the three bytes 31 50 30 plus the five data
		// bytes.
		assertEquals("1D 28 6B 08 00 31 50 30 " + hex("LanPP", "US-ASCII") + " 1D 28 6B 03 00 31 45 31"
				+ " 1D 28 6B 04 00 31 41 32 00 1D 28 6B 03 00 31 43 04 1D 28 6B 04 00 31 60 31 00"
				+ " 1D 28 6B 03 00 31 51 30", sent());
		// the stored length and data are the text's bytes, not its characters
		byte[] cafe = "Café".getBytes();
		assertEquals(0, lanpp.PrintQrCode(PORT, settings, 0x31, 0x32, 4, 1, "Café"));
		assertTrue(sent().startsWith(String.format("1D 28 6B %02X 00 31 50 30 ", cafe.length + 3) + hex(cafe) + " 1D 28 6B 03"));
	}

	@Test
	void printPDF417CodeStoresSetsAndPrints() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.PrintPDF417Code(PORT, settings, 2, 3, 3, 4, 1, "LanPP"));
		assertEquals("1D 28 6B 08 00 30 50 30 " + hex("LanPP", "US-ASCII") + " 1D 28 6B 03 00 30 41 02"
				+ " 1D 28 6B 03 00 30 42 03 1D 28 6B 03 00 30 43 03 1D 28 6B 03 00 30 44 04"
				+ " 1D 28 6B 04 00 30 45 30 01 1D 28 6B 03 00 30 46 00 1D 28 6B 03 00 30 51 30", sent());
		byte[] cafe = "Café".getBytes();
		assertEquals(0, lanpp.PrintPDF417Code(PORT, settings, 2, 3, 3, 4, 1, "Café"));
		assertTrue(sent().startsWith(String.format("1D 28 6B %02X 00 30 50 30 ", cafe.length + 3) + hex(cafe) + " 1D 28 6B 03"));
	}

	@Test
	void printBitmapImageSendsRasterRowsTopFirst() throws Exception {
		open("PP-8801");
		// The file's bottom row is all 1s (white) and its top row all 0s (black).
		String image = bmp("image.bmp", 32, -1, 0);
		assertEquals(0, lanpp.PrintBitmapImage(PORT, settings, 0, image));
		// Printed dots are 1 bits, so the black top row comes first as FF FF FF FF; 04 00 02 00
		// gives 4 bytes per row and 2 rows.
		assertEquals("1D 76 30 00 04 00 02 00 FF FF FF FF 00 00 00 00", sent());
		assertEquals(-1, lanpp.PrintBitmapImage(PORT, settings, 0, dir.resolve("missing.bmp").toString()));
		// The unreadable file still yields a connection, but no bytes are sent on it.
		assertEquals("", sent());
	}

	@Test
	void nvLogosAreDefinedAsColumnsAndPrinted() throws Exception {
		open("PP-8801");
		// Seven white rows below one black row, so only the top row of the 32×8 image is black.
		String topLine = bmp("top.bmp", 32, -1, -1, -1, -1, -1, -1, -1, 0);
		String black = bmp("black.bmp", 32, 0, 0, 0, 0, 0, 0, 0, 0);
		// Each column byte holds 8 rows with the top pixel in the top bit, so a black top row
		// gives 80 in all 32 columns.
		String topColumns = " 80".repeat(32).trim();
		String blackColumns = " FF".repeat(32).trim();
		assertEquals(0, lanpp.DefineNVBitImage(PORT, settings, topLine));
		// The 32×8 size is sent as 04 00 and 01 00, counted in units of 8 dots.
		assertEquals("1C 71 01 04 00 01 00 " + topColumns, sent());
		assertEquals(0, lanpp.DefineNVBitImageTwo(PORT, settings, topLine, black));
		assertEquals("1C 71 02 04 00 01 00 " + topColumns + " 04 00 01 00 " + blackColumns, sent());
		assertEquals(0, lanpp.PrintNVBitImage(PORT, settings, 1, 0));
		assertEquals("1C 70 01 00", sent());
		// a file that cannot be read defines no logo
		String missing = dir.resolve("missing.bmp").toString();
		assertEquals(-1, lanpp.DefineNVBitImage(PORT, settings, missing));
		assertEquals("", sent());
		assertEquals(-1, lanpp.DefineNVBitImageTwo(PORT, settings, missing, black));
		assertEquals("", sent());
	}

	@Test
	void imagesWhoseWidthIsAMultipleOf8ButNotOf32KeepTheirLastBytes() throws Exception {
		open("PP-8801");
		// 16 pixels wide: pixels 0-3 and 8-11 black, the padding bits 0
		int row = 0x0F0F0000;
		String image = bmp("sixteen.bmp", 16, row, row, row, row, row, row, row, row);
		assertEquals(0, lanpp.PrintBitmapImage(PORT, settings, 0, image));
		// The eight rows arrive as four raster commands of two rows each; each row is 4 bytes,
		// with the 16 bits past the width sent as 00 00.
		assertEquals(" 1D 76 30 00 04 00 02 00 F0 F0 00 00 F0 F0 00 00".repeat(4).trim(), sent());
		// Columns 0-3 and 8-11 are black in all 8 rows (FF), columns 4-7 white (00), and 20 white
		// columns pad the width to 32.
		String columns = "04 00 01 00 FF FF FF FF 00 00 00 00 FF FF FF FF" + " 00".repeat(20);
		assertEquals(0, lanpp.DefineNVBitImage(PORT, settings, image));
		assertEquals("1C 71 01 " + columns, sent());
		assertEquals(0, lanpp.DefineNVBitImageTwo(PORT, settings, image, image));
		assertEquals("1C 71 02 " + columns + " " + columns, sent());
	}

	@Test
	void preformCutSendsGSV() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.PreformCut(PORT, settings, 0));
		assertEquals("1D 56 00", sent());
		assertEquals(0, lanpp.PreformCut(PORT, settings, 1));
		assertEquals("1D 56 42 FF", sent());
	}

	@Test
	void openCashDrawerSendsAPulse() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.OpenCashDrawer(PORT, settings, 0, 25));
		// The pulse time 25 appears as 0x19.
		assertEquals("10 14 01 00 19", sent());
	}

	@Test
	void pageModeCommands() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.SelectPrintMode(PORT, settings, 1));
		assertEquals("1B 4C", sent());
		assertEquals(0, lanpp.SelectPrintDirectionInPageMode(PORT, settings, 1));
		assertEquals("1B 54 01", sent());
		assertEquals(0, lanpp.SetPrintingAreaInPageMode(PORT, settings, 0, 10, 512, 300));
		// Each of 0, 10, 512 and 300 becomes two bytes, low byte first: 00 00, 0A 00, 00 02, 2C
		// 01.
		assertEquals("1B 57 00 00 0A 00 00 02 2C 01", sent());
		assertEquals(0, lanpp.SetPrintPositionInPageMode(PORT, settings, 300));
		assertEquals("1D 5C 2C 01", sent());
		assertEquals(0, lanpp.PrintDataInPageMode(PORT, settings));
		assertEquals("1B 0C", sent());
		assertEquals(0, lanpp.CancelPrintDataInPageMode(PORT, settings));
		assertEquals("18", sent());
		assertEquals(0, lanpp.SelectPrintMode(PORT, settings, 0));
		assertEquals("1B 53", sent());
	}

	@Test
	void lineSpacingAndFont() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.SetLineSpacing(PORT, settings, 40));
		assertEquals("1B 33 28", sent());
		assertEquals(0, lanpp.SelectCharacterFont(PORT, settings, 1));
		assertEquals("1D 66 01 1B 4D 01", sent());
	}

	@Test
	void codePageAndCharacterSetByTheirPlainNames() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.SelectCodePage(PORT, settings, "Latin2"));
		assertEquals("1B 74 12", sent());
		assertEquals(0, lanpp.SelectInternationalCharacter(PORT, settings, "France"));
		assertEquals("1B 52 01", sent());
	}

	@Test
	void anUnknownModelRefusesEveryJob() throws Exception {
		start("XX-0000");
		// OpenPort still sends the model query but rejects the reply for an unknown model.
		assertEquals(-1, lanpp.OpenPort(PORT, settings));
		assertEquals("1D 49 43", sent());
		assertEquals(-1, lanpp.PrintText(PORT, settings, 0, 0, 0, 0, 0, 0, 0, 0, "lost\n"));
		// A later job connects but sends none of its text.
		assertEquals("", sent());
	}

	@Test
	void afterClosePortOrWithNothingListeningOrAnsweringJobsFail() throws Exception {
		open("PP-8801");
		assertEquals(0, lanpp.ClosePort(PORT));
		// After ClosePort a job connects, sends nothing and returns -1.
		assertEquals(-1, lanpp.CheckStatus(PORT, settings, 1));
		assertEquals("", sent());
		// a port that was free a moment ago and that no thread accepts on
		int nothingListening;
		try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			nothingListening = free.getLocalPort();
		}
		// No entry is taken from the queue here, because StandInPrinter is not on this port.
		assertEquals(-1, lanpp.OpenPort(PORT, nothingListening));
		// a port whose connections the system accepts but where nothing ever answers the model query
		try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// The backlog of 1 lets the system accept the connection while nothing ever replies;
			// OpenPort must give up by itself within 30 seconds, or the test fails.
			assertTimeoutPreemptively(Duration.ofSeconds(30), () -> assertEquals(-1, lanpp.OpenPort(PORT, silent.getLocalPort())));
		}
	}

	@Test
	void barcodeDataIsCheckedBeforeAnythingIsSent() throws Exception {
		open("PP-8801");
		// -2 is returned for a letter in this numeric data and for lowercase in Code 39, -3 for
		// the short inputs below; each still leaves an empty connection behind.
		assertEquals(-2, lanpp.PrintBarCode(PORT, settings, "0123456789A", 2, 80, 3, 1, 0x41));
		assertEquals("", sent());
		assertEquals(-2, lanpp.PrintCode39(PORT, settings, "code39", 0, 60, 2));
		assertEquals("", sent());
		assertEquals(-3, lanpp.PrintBarCode(PORT, settings, "0123", 2, 80, 3, 1, 0x41));
		assertEquals("", sent());
		assertEquals(-3, lanpp.PrintCode128(PORT, settings, "A", 0, 60, 2));
		assertEquals("", sent());
	}

	@Test
	void unknownTypesModesAndNamesSendNothing() throws Exception {
		open("PP-8801");
		// Cut type 2, print mode 2 and unknown names all return -1 with an empty connection.
		assertEquals(-1, lanpp.PreformCut(PORT, settings, 2));
		assertEquals("", sent());
		assertEquals(-1, lanpp.SelectPrintMode(PORT, settings, 2));
		assertEquals("", sent());
		assertEquals(-1, lanpp.SelectCodePage(PORT, settings, "Klingon"));
		assertEquals("", sent());
		assertEquals(-1, lanpp.SelectInternationalCharacter(PORT, settings, "Atlantis"));
		assertEquals("", sent());
	}

	@Test
	void modelHS2_USBHasNoCutter() throws Exception {
		open("HS2_USB");
		// This model returns 0 for a cut yet sends no bytes.
		assertEquals(0, lanpp.PreformCut(PORT, settings, 0));
		assertEquals("", sent());
		assertEquals(0, lanpp.PrintSampleReceipt(PORT, settings));
		String s = sent();
		// The sample receipt ends on the QR print and 1B 61 00 instead of the cut that closes it
		// on PP-8801.
		assertTrue(s.endsWith("1D 28 6B 03 00 31 51 30 1B 61 00"), s);
	}
}
