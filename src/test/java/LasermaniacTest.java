import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * One test a job of the game, run in MicroEmulator headless as the phone would run it. The jobs
 * share one MIDlet, so they run in name order and Exit comes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LasermaniacTest
{
	static Lasermaniac midlet;
	static GameCavans gk;

	@BeforeClass
	public static void startEmulator() throws Exception
	{
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "Lasermaniac" });
		waitFor(new Callable<Boolean>() { public Boolean call() { return MIDletBridge.getCurrentMIDlet() instanceof Lasermaniac; } }, 10000);
		midlet = (Lasermaniac) MIDletBridge.getCurrentMIDlet();
		gk = midlet.gk;
		// startApp shows the canvas once the constructor has returned.
		waitFor(new Callable<Boolean>() { public Boolean call() { return Display.getDisplay(midlet).getCurrent() != null; } }, 10000);
	}

	static void waitFor(Callable<Boolean> done, long ms) throws Exception
	{
		long end = System.currentTimeMillis() + ms;
		while (!done.call())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	static void waitState(final int state, long ms) throws Exception
	{
		waitFor(new Callable<Boolean>() { public Boolean call() { return gk.game_state == state; } }, ms);
	}

	static void waitCell(final int x, final int y, final int code) throws Exception
	{
		waitFor(new Callable<Boolean>() { public Boolean call() { return gk.gms.gm != null && gk.gms.gm[x][y] == code; } }, 2000);
	}

	/** A key as the phone sends it, through the emulator's event thread. */
	static void key(int k)
	{
		MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().keyReleased(k);
	}

	/** The commands the canvas shows, kept by the emulator's Displayable. */
	static List<Object> shown() throws Exception
	{
		Method m = Displayable.class.getDeclaredMethod("getCommands");
		m.setAccessible(true);
		return new ArrayList<Object>((Vector<?>) m.invoke(gk));
	}

	static List<String> commands() throws Exception
	{
		List<String> labels = new ArrayList<String>();
		for (Object c : shown())
		{
			labels.add(((Command) c).getLabel());
		}
		Collections.sort(labels);
		return labels;
	}

	/** Presses the soft key that shows this label. */
	static void command(String label) throws Exception
	{
		for (Object c : shown())
		{
			if (((Command) c).getLabel().equals(label))
			{
				gk.commandAction((Command) c, gk);
				return;
			}
		}
		fail("no command " + label + " in " + commands());
	}

	/** The about screen puts Menu in place of OK and Select when it is painted. */
	static void waitAboutCommands() throws Exception
	{
		waitFor(new Callable<Boolean>() { public Boolean call() throws Exception { return commands().toString().equals("[Menu]"); } }, 2000);
	}

	static void assertTitle() throws Exception
	{
		assertEquals(gk.game_titlescreen, gk.game_state);
		assertEquals("[OK, Select]", commands().toString());
	}

	/** Picks New game and waits for the level 1 board. */
	static void newGame() throws Exception
	{
		GameCavans.SELECT_TITLE_OPTION = GameCavans.OPTION_NEW_GAME;
		key(Canvas.KEY_NUM5);
		waitState(gk.game_inprogress, 4000);
		waitCell(5, 4, 1);
	}

	@Test
	public void job1Start() throws Exception
	{
		assertSame(gk, Display.getDisplay(midlet).getCurrent());
		assertNotNull("all images load", gk.livesImage);
		assertTitle();
		// A pause and resume, stop() then start(), leaves one thread driving the game.
		Thread old = gk.runner;
		gk.stop();
		gk.start();
		old.join(3000);
		assertFalse("the old run loop ends", old.isAlive());
	}

	@Test
	public void job2TitleMenu() throws Exception
	{
		GameCavans.SELECT_TITLE_OPTION = 1;
		int[] keys = { Canvas.KEY_NUM8, -2, Canvas.KEY_NUM8, Canvas.KEY_NUM2, -1 };
		final int[] options = { 2, 3, 1, 3, 2 };
		for (int n = 0; n < keys.length; n++)
		{
			key(keys[n]);
			final int want = options[n];
			waitFor(new Callable<Boolean>() { public Boolean call() { return GameCavans.SELECT_TITLE_OPTION == want; } }, 2000);
		}
		command("Select");
		assertEquals(3, GameCavans.SELECT_TITLE_OPTION);
		GameCavans.SELECT_TITLE_OPTION = 2;
		command("OK");
		assertEquals(gk.game_about, gk.game_state);
		waitAboutCommands();
		command("Menu");
		assertTitle();
	}

	@Test
	public void job3NewGame() throws Exception
	{
		GameCavans.SELECT_TITLE_OPTION = GameCavans.OPTION_NEW_GAME;
		key(Canvas.KEY_NUM5);
		waitState(gk.game_levelinfo, 2000);
		assertEquals(1, gk.status.getLevel());
		assertEquals(4, gk.status.getLives());
		assertEquals("[]", commands().toString());
		waitState(gk.game_inprogress, 4000);
		assertEquals("[Menu, Repeat]", commands().toString());
		assertEquals(4, gk.gms.gm[1][0]);
		assertEquals(3, gk.gms.gm[9][8]);

		// The status line: level 01 at the left, lives 04 at the right.
		final Image screen = Image.createImage(gk.getWidth(), gk.getHeight());
		final boolean[] painted = { false };
		Display.getDisplay(midlet).callSerially(new Runnable() { public void run() { gk.paint(screen.getGraphics()); painted[0] = true; } });
		waitFor(new Callable<Boolean>() { public Boolean call() { return painted[0]; } }, 2000);
		int[] px = new int[1];
		int y = gk.getHeight() - gk.game_images[0].getHeight() - 2;
		screen.getRGB(px, 0, 1, gk.game_images[0].getWidth() / 2 + 4, y, 1, 1);
		int[] digit = new int[1];
		gk.digitImgs[1].getRGB(digit, 0, 1, 0, 0, 1, 1);
		assertEquals("level at the left", digit[0], px[0]);
		screen.getRGB(px, 0, 1, gk.getWidth() - gk.game_images[0].getWidth() / 2 - 2, y, 1, 1);
		gk.digitImgs[4].getRGB(digit, 0, 1, 0, 0, 1, 1);
		assertEquals("lives at the right", digit[0], px[0]);
		command("Menu");
	}

	@Test
	public void job4Play() throws Exception
	{
		newGame();
		final int[][] board = gk.gms.gm;
		key(Canvas.KEY_NUM6);
		waitCell(6, 4, 1);
		key(-3);
		waitCell(5, 4, 1);
		key(Canvas.KEY_NUM2);
		waitCell(5, 3, 1);
		key(-2);
		waitCell(5, 4, 1);
		// The mirror at (4,4) turns the beam away from the diamond at (9,8); pushing it off the
		// beam lets the beam reach the diamond.
		key(Canvas.KEY_NUM4);
		waitFor(new Callable<Boolean>() { public Boolean call() { return board[9][8] == 0; } }, 4000);
		assertEquals(2, board[3][4]);
		assertEquals(1, board[4][4]);
		// The cleared stage leads on to level 2; wait for its board before leaving.
		waitState(gk.game_levelinfo, 2000);
		waitState(gk.game_inprogress, 4000);
		command("Menu");
	}

	@Test
	public void job5StageClear() throws Exception
	{
		newGame();
		key(Canvas.KEY_NUM4);
		waitState(gk.game_levelinfo, 4000);
		assertEquals(2, gk.status.getLevel());
		waitState(gk.game_inprogress, 4000);
		waitCell(4, 7, 1);
		key(Canvas.KEY_NUM2);
		waitState(gk.game_clear, 4000);
		waitState(gk.game_titlescreen, 7000);
		assertTitle();
	}

	@Test
	public void job6Repeat() throws Exception
	{
		newGame();
		key(Canvas.KEY_NUM6);
		waitCell(6, 4, 1);
		command("Repeat");
		assertEquals(3, gk.status.getLives());
		assertEquals(gk.game_levelinfo, gk.game_state);
		waitState(gk.game_inprogress, 4000);
		waitCell(5, 4, 1);

		gk.status.setLives(0);
		command("Repeat");
		assertEquals(gk.game_over, gk.game_state);
		waitState(gk.game_titlescreen, 4000);
		assertTitle();
	}

	@Test
	public void job7Menu() throws Exception
	{
		newGame();
		command("Menu");
		assertTitle();
	}

	@Test
	public void job8About() throws Exception
	{
		// The about screen swaps its commands while painting; coming back must keep OK and Select.
		for (int n = 0; n < 20; n++)
		{
			GameCavans.SELECT_TITLE_OPTION = GameCavans.OPTION_ABOUT_GAME;
			key(Canvas.KEY_NUM5);
			waitState(gk.game_about, 2000);
			waitAboutCommands();
			command("Menu");
			Thread.sleep(50);
			assertTitle();
		}
	}

	@Test
	public void job9Exit() throws Exception
	{
		GameCavans.SELECT_TITLE_OPTION = GameCavans.OPTION_EXIT_GAME;
		key(Canvas.KEY_NUM5);
		waitFor(new Callable<Boolean>() { public Boolean call() { return MIDletBridge.getMIDletContext(midlet) == null; } }, 2000);
	}
}
