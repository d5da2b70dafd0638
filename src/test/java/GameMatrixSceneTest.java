/*
 * Checks GameMatrixScene's board rules without the emulator. Each test builds a grid through
 * scene, calls the moves, read, loadMatrix or the scans, and then compares single cells or whole
 * grids. In the blocked cases the result is compared with a freshly built identical scene, so a
 * change to any cell fails the test. Cells are indexed gm[x][y], and the edges lie at 0 and 9.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/**
 * The board rules the jobs rest on: moves, level files and the scans.
 */
public class GameMatrixSceneTest
{
	/** A scene holding the given cells, as x, y, code triples; all others are empty. */
	static GameMatrixScene scene(int... cells)
	{
		GameMatrixScene gms = new GameMatrixScene();
		for (int n = 0; n < cells.length; n += 3)
		{
			// The first index is x and the second is y, so (4, 5, 6) puts code 6 one cell left of
			// (5, 5).
			gms.gm[cells[n]][cells[n + 1]] = cells[n + 2];
		}
		return gms;
	}

	@Test
	public void stepsIntoEmptyCells()
	{
		GameMatrixScene gms = scene(5, 5, 1);
		gms.moveLeftPlayer();
		assertEquals(1, gms.gm[4][5]);
		assertEquals(0, gms.gm[5][5]);
		gms.moveUpPlayer();
		assertEquals(1, gms.gm[4][4]);
		gms.moveRightPlayer();
		assertEquals(1, gms.gm[5][4]);
		gms.moveDownPlayer();
		assertEquals(1, gms.gm[5][5]);
		assertEquals(0, gms.gm[5][4]);
	}

	@Test
	public void stepsBlockedByFilledCellsAndEdges()
	{
		// The player at (5,5) has a nonzero code on all four sides, so no move may change the
		// board.
		GameMatrixScene gms = scene(5, 5, 1, 4, 5, 6, 6, 5, 3, 5, 4, 4, 5, 6, 6);
		gms.moveLeftPlayer();
		gms.moveRightPlayer();
		gms.moveUpPlayer();
		gms.moveDownPlayer();
		assertArrayEquals(scene(5, 5, 1, 4, 5, 6, 6, 5, 3, 5, 4, 4, 5, 6, 6).gm, gms.gm);

		gms = scene(0, 0, 1);
		gms.moveLeftPlayer();
		gms.moveUpPlayer();
		assertArrayEquals(scene(0, 0, 1).gm, gms.gm);

		gms = scene(9, 9, 1);
		gms.moveRightPlayer();
		gms.moveDownPlayer();
		assertArrayEquals(scene(9, 9, 1).gm, gms.gm);
	}

	@Test
	public void pushesMirrorsIntoEmptyCellsOnly()
	{
		// A code 2 in front of the player moves one cell on and the player takes its place: the
		// player goes from (5,5) to (4,5) and the 2 from (4,5) to (3,5).
		GameMatrixScene gms = scene(5, 5, 1, 4, 5, 2);
		gms.moveLeftPlayer();
		assertArrayEquals(scene(4, 5, 1, 3, 5, 2).gm, gms.gm);
		gms = scene(5, 5, 1, 6, 5, 2);
		gms.moveRightPlayer();
		assertArrayEquals(scene(6, 5, 1, 7, 5, 2).gm, gms.gm);
		gms = scene(5, 5, 1, 5, 4, 2);
		gms.moveUpPlayer();
		assertArrayEquals(scene(5, 4, 1, 5, 3, 2).gm, gms.gm);
		gms = scene(5, 5, 1, 5, 6, 2);
		gms.moveDownPlayer();
		assertArrayEquals(scene(5, 6, 1, 5, 7, 2).gm, gms.gm);

		// Blocked by a filled cell beyond the mirror, and by the edge.
		int[] blocked = { 5, 5, 1, 4, 5, 2, 3, 5, 6, 6, 5, 2, 7, 5, 2, 5, 4, 2, 5, 3, 3, 5, 6, 2, 5, 7, 4 };
		gms = scene(blocked);
		gms.moveLeftPlayer();
		gms.moveRightPlayer();
		gms.moveUpPlayer();
		gms.moveDownPlayer();
		assertArrayEquals(scene(blocked).gm, gms.gm);
		// The mirrors at (0,1) and (1,0) would have to leave the board, so neither they nor the
		// player move.
		gms = scene(1, 1, 1, 0, 1, 2, 1, 0, 2);
		gms.moveLeftPlayer();
		gms.moveUpPlayer();
		assertArrayEquals(scene(1, 1, 1, 0, 1, 2, 1, 0, 2).gm, gms.gm);
		gms = scene(8, 8, 1, 9, 8, 2, 8, 9, 2);
		gms.moveRightPlayer();
		gms.moveDownPlayer();
		assertArrayEquals(scene(8, 8, 1, 9, 8, 2, 8, 9, 2).gm, gms.gm);
	}

	@Test
	public void readsOneRowALineSkippingCarriageReturns()
	{
		// Each digit becomes a cell, with character n of line y going to m[n][y] and '\r' skipped,
		// so the first '3' lands in m[0][1].
		int[][] m = new GameMatrixScene().read(new ByteArrayInputStream("0120000000\r\n3000000004\r\n".getBytes()), 1);
		assertEquals(1, m[1][0]);
		assertEquals(2, m[2][0]);
		assertEquals(3, m[0][1]);
		assertEquals(4, m[9][1]);
		assertEquals(0, m[0][0]);
	}

	@Test
	public void loadsLevelsFromTheSuite()
	{
		GameMatrixScene gms = new GameMatrixScene();
		gms.loadMatrix(0);
		assertArrayEquals(new int[10][10], gms.gm);
		assertTrue(gms.isLevelExists(2));
		gms.loadMatrix(2);
		assertEquals(4, gms.gm[0][0]);
		// Level 3 does not exist, and loading it leaves getMatrixScene null.
		assertFalse(gms.isLevelExists(3));
		gms.loadMatrix(3);
		assertNull(gms.getMatrixScene());
	}

	@Test
	public void scansFindTheFirstCellColumnByColumn()
	{
		// Both scans walk column by column, so (4,8) is found before (7,2). An absent code gives
		// 10 from both scans.
		GameMatrixScene gms = scene(7, 2, 3, 4, 8, 3);
		assertEquals(4, gms.getPositionX(3));
		assertEquals(8, gms.getPositionY(3));
		assertEquals(10, gms.getPositionX(1));
		assertEquals(10, gms.getPositionY(1));
		// The stage counts as clear only once both code-3 cells are set to 0.
		assertFalse(gms.isStageClear());
		gms.changeElement(4, 8, 0);
		gms.changeElement(7, 2, 0);
		assertTrue(gms.isStageClear());
	}
}
