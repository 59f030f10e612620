/*
 * Opens the real expense window in a fresh D:/LC/2014/8 folder before each test. It finds buttons
 * by their text and text fields by exact pixel position, then checks what each button writes to
 * disk or shows. The helpers build on each other: field finds a component, amount and day name
 * fixed spots, and saveDay chains them into the order the window needs. Files written during a
 * test last only until the next open wipes the tree.
 */
package LCC;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the expense window that Lcrj.main opens; files land under D:/LC in the working directory. */
class LcrjTest {
	/**
	 * Y positions of the six amount fields, all at x 100 and 40 pixels apart; lookups match exact
	 * positions, so any layout move breaks them.
	 */
	static final int[] AMOUNT_ROWS = {15, 55, 95, 135, 175, 215};
	/**
	 * Pressing create with no field changed writes here, so the window is expected to start on
	 * this month.
	 */
	static final File MONTH = new File("D:/LC/2014/8");
	Frame frame;

	@BeforeEach
	void open() throws Exception {
		// Wiping first lets mkdirs succeed, since it returns false when the folder already exists.
		deleteTree(new File("D:/LC"));
		assertTrue(MONTH.mkdirs());
		Lcrj.main(new String[0]);
		// Disposed frames from earlier tests are still listed, so only a displayable one with this
		// title is taken.
		for (Frame f : Frame.getFrames())
			if (f.isDisplayable() && "理财助手".equals(f.getTitle()))
				frame = f;
		assertNotNull(frame);
	}

	@AfterEach
	void close() {
		frame.dispose();
	}

	static void deleteTree(File f) {
		// listFiles gives null for a plain file or missing path, which ends the recursion;
		// children go first because delete fails on a non-empty folder, and failures are ignored.
		File[] children = f.listFiles();
		if (children != null)
			for (File c : children)
				deleteTree(c);
		f.delete();
	}

	Container pane() {
		return ((javax.swing.JFrame) frame).getContentPane();
	}

	AbstractButton button(String text) {
		for (Component c : pane().getComponents())
			if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText()))
				return (AbstractButton) c;
		throw new AssertionError("no button " + text);
	}

	void press(String text) {
		button(text).doClick();
	}

	JTextField field(int x, int y) {
		for (Component c : pane().getComponents())
			if (c instanceof JTextField && c.getX() == x && c.getY() == y)
				return (JTextField) c;
		throw new AssertionError("no field at " + x + "," + y);
	}

	JTextField amount(int i) {
		return field(100, AMOUNT_ROWS[i]);
	}

	JTextField day() {
		return field(150, 400);
	}

	void type(String... amounts) {
		for (int i = 0; i < 6; i++)
			amount(i).setText(amounts[i]);
	}

	void saveDay(String d, String... amounts) {
		day().setText(d);
		press("创建一个新账");
		type(amounts);
		press("保存今天的账");
	}

	void assertAmounts(String... amounts) {
		for (int i = 0; i < 6; i++)
			assertEquals(amounts[i], amount(i).getText());
	}

	@Test
	void backgroundPictureIsAddedLastSoItPaintsBehindEverything() {
		Component[] all = pane().getComponents();
		// Swing paints the last child of a container first, so the image lies under everything
		// else.
		Component last = all[all.length - 1];
		assertTrue(last instanceof JLabel && ((JLabel) last).getIcon() != null);
	}

	@Test
	void createMakesFieldsEditableAndCreatesTheDaysFiles() {
		press("创建一个新账");
		for (int i = 0; i < 6; i++)
			assertTrue(amount(i).isEditable());
		assertTrue(new File(MONTH, "11.txt").isFile());
		assertTrue(new File(MONTH, "11").isFile());
	}

	@Test
	void createInAMissingMonthFolderCreatesNothing() {
		field(80, 400).setText("9");
		press("创建一个新账");
		assertFalse(new File("D:/LC/2014/9").exists());
	}

	@Test
	void saveWritesAmountsAndTotalThenLocksFields() throws Exception {
		saveDay("11", "30", "50", "0", "0", "12", "8");
		assertEquals(List.of("30", "50", "0", "0", "12", "8"), Files.readAllLines(Path.of("D:/LC/2014/8/11.txt")));
		// The day's second file holds the total as its byte length: 30+50+0+0+12+8 = 100.
		assertEquals(100, new File(MONTH, "11").length());
		for (int i = 0; i < 6; i++)
			assertFalse(amount(i).isEditable());
		assertEquals("保存成功~！", field(180, 280).getText());
	}

	@Test
	void saveAgainReplacesTheTotalUnlessAnAmountIsNotANumber() throws Exception {
		saveDay("11", "30", "50", "0", "0", "12", "8");
		saveDay("11", "1", "2", "3", "4", "5", "6");
		assertEquals(21, new File(MONTH, "11").length());

		// A blank amount makes the save fail, leaving both files unchanged and the fields
		// editable.
		saveDay("11", "1", "", "3", "4", "5", "6");
		assertEquals(21, new File(MONTH, "11").length());
		assertEquals(List.of("1", "2", "3", "4", "5", "6"), Files.readAllLines(Path.of("D:/LC/2014/8/11.txt")));
		assertTrue(amount(1).isEditable());
		assertEquals("保存失败", field(180, 280).getText());
	}

	@Test
	void todaysTotalSumsTheFieldsOnScreen() {
		type("1", "2", "3", "4", "5", "6");
		press("今天总支出");
		assertEquals("21", field(110, 430).getText());
	}

	@Test
	void readLoadsTheDayNamedInTheFields() {
		saveDay("11", "30", "50", "0", "0", "12", "8");
		saveDay("12", "1", "2", "3", "4", "5", "6");
		day().setText("11");
		press("读取文件");
		assertAmounts("30", "50", "0", "0", "12", "8");
		assertEquals("11", day().getText());
	}

	@Test
	void previousAndNextStepTheDayUntilADayHasNoFile() {
		saveDay("11", "30", "50", "0", "0", "12", "8");
		saveDay("12", "1", "2", "3", "4", "5", "6");

		// Stepping back from 12 reaches 11; the next step finds no file for 10, disables the
		// button and keeps the fields.
		press("上一记录");
		assertEquals("11", day().getText());
		assertAmounts("30", "50", "0", "0", "12", "8");
		press("上一记录");
		assertFalse(button("上一记录").isEnabled());
		assertEquals("11", day().getText());
		assertAmounts("30", "50", "0", "0", "12", "8");

		press("下一记录");
		assertTrue(button("上一记录").isEnabled());
		assertEquals("12", day().getText());
		assertAmounts("1", "2", "3", "4", "5", "6");
		press("下一记录");
		assertFalse(button("下一记录").isEnabled());
		assertEquals("12", day().getText());
		press("上一记录");
		assertTrue(button("下一记录").isEnabled());
	}

	@Test
	void monthTotalAddsTheSavedTotalsOfTheRangeAndShowsNoneWhenADayIsMissing() {
		saveDay("11", "30", "50", "0", "0", "12", "8");
		saveDay("12", "1", "2", "3", "4", "5", "6");
		field(220, 380).setText("11");
		field(280, 380).setText("12");
		press("此月总支出");
		// Sums the total files' byte lengths for days 11 and 12: 100 + 21 = 121.
		assertEquals("121", field(300, 430).getText());

		field(280, 380).setText("13");
		press("此月总支出");
		assertEquals("------------------------------", field(300, 430).getText());
	}
}
