/*
 * Runs a laser puzzle on a 10 by 10 grid drawn on a MIDP Canvas. A background thread handles the
 * timed screens, while key releases and soft commands move the player through gms or change the
 * screen, and paint draws whatever the current game_state selects. game_state is shared by
 * commandAction, keyReleased, run, shoted and paintMe. During play each frame draws the grid and
 * then traces a diagonal beam from the cell holding value 4, handing it between the scan methods
 * at mirrors. When the beam reaches a value-3 cell, shoted removes that cell and can switch to the
 * next level or the clear screen. The level matrix is reloaded by the runner thread whenever the
 * state is game_levelinfo, so startGame, shoted and Repeat only need to set that state.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The canvas is its own Runnable for the runner thread and its own CommandListener for the soft
 * commands.
 */
class GameCavans extends Canvas implements Runnable, CommandListener
{
	/**
	 * COMMANDS
	 */
	private Command OKCmd = new Command("OK", Command.OK, 1);
	private Command moreCmd = new Command("More", Command.OK, 1);
	/**
	 * Repeat and Menu are only present during play; run adds them when a level starts and the
	 * command or end screens remove them.
	 */
	private Command repeatCmd = new Command("Repeat", Command.OK, 1);
	private Command menuCmd = new Command("Menu", Command.EXIT, 1);
	/**
	 * OK and Select are the title-screen pair; commandAction turns them into KEY_NUM5 and KEY_NUM8
	 * releases, which keyReleased already handles.
	 */
	private Command selectCmd = new Command("Select", Command.EXIT, 1);

	/**
	 * SELECT_TITLE_OPTION is static, so the highlighted title entry is shared by all instances and
	 * kept across returns to the title screen; it cycles through 1, 2 and 3.
	 */
	static int SELECT_TITLE_OPTION=1;
	static int OPTION_NEW_GAME=1;
	static int OPTION_ABOUT_GAME=2;
	static int OPTION_EXIT_GAME=3;

	/**
	 * Scene cell codes the beam scans react to: a cell value above 1 stops the beam, 2 reflects it
	 * and 3 is destroyed through shoted.
	 */
	static final int mirror = 2;
	static final int diamend = 3;
	/**
	 * Element sprites are indexed by scene value, and only indexes 1 to 6 are loaded, so every
	 * nonzero cell that drawGameObjects draws must lie in that range.
	 */
	Image[] game_imgs = new Image[10];
	/**
	 * Backgrounds go0 to go3: 0 and 3 go to drawGameStatus, 1 is the title backdrop, and 2 is the
	 * backdrop for the level, about, game over and clear screens.
	 */
	Image[] game_images = new Image[5];
	/**
	 * Glyphs char0 to char43 for Text; the centering math in paintMe takes every glyph to be as
	 * wide as chrImg[1].
	 */
	Image[] chrImg = new Image[45];
	Image[] titleImg = new Image[7];
	Image [] digitImgs = new Image[10];
	Image levelImage;
	Image livesImage;

	int i, j;
	int cord_size = 7;
	int frame_bold = 1;
	/**
	 * The scans test 10 and 9 directly as grid bounds, so changing these sizes also needs the
	 * scans changed.
	 */
	int tab_size_x = 10, tab_size_y = 10;
	int cordinator = 1;
	/**
	 * Centers the grid horizontally and is evaluated during field initialization, before the
	 * constructor body. Example: a 176-pixel-wide canvas gives 88 - 70/2 = 53.
	 */
	int offset_x = (this.getWidth() / 2) - (tab_size_x * cord_size / 2);
	int offset_y = 2;

	/**
	 * Written by the UI thread and the runner thread and read by paintMe to pick the screen.
	 */
	int game_state;
	final int game_loading = 0;
	final int game_init = 1;
	final int game_titlescreen = 2;
	final int game_inprogress = 3;
	final int game_levelinfo = 4;
	final int game_over = 5;
	final int game_about = 6;
	final int game_clear = 7;
	
	final int speed = 500;

	/**
	 * volatile because stop() clears it while run() polls it to decide when to exit.
	 */
	volatile Thread runner;
	Player player;
	/**
	 * gms owns the level matrix; scene is the array it hands back, which the drawing and scan code
	 * index as scene[column][row].
	 */
	GameMatrixScene gms = new GameMatrixScene();
	int[][] scene;
	Status status;
	Text text;
	Lasermaniac midlet_;

	public GameCavans(Lasermaniac midlet_)
	{
		// Status and Text are built before init, so both exist by the time the runner thread and
		// the first paint start; chrImg is passed while still empty and init fills that same array
		// afterwards.
		this.status = new Status(this.getWidth(), this.getHeight(), 4, 0);
		this.text = new Text(this.getWidth(), this.getHeight(),chrImg);
		this.midlet_ = midlet_;
		this.init();
	}

	/**
	 * The state stays game_loading while images load; the runner treats that state as idle.
	 */
	public void init()
	{
		game_state = game_loading;
		// A single try covers every load, so the first missing image skips all the loads after it
		// and leaves those slots null; the error is only printed and startup continues.
		try
		{
			// This loop declares its own i; the later loops reuse the field i, which
			// drawGameObjects also uses.
			for (int i = 1; i < 7; i++)
			{
				game_imgs[i] = Image.createImage("/images/" + i + ".png");
			}
			i = 0;
			while (i < 4)
			{
				game_images[i] = Image.createImage("/images/go" + i
						+ ".png");
				i++;
			}
			i = 1;
			while (i < 7)
			{
				titleImg[i] = Image.createImage("/images/ts" + i
						+ ".png");
				i++;
			}
			i = 0;
			while (i < 10)
			{
				digitImgs[i] = Image.createImage("/images/L" + i+ ".png");
				i++;
			}
			i=0;
			while(i<44)
			{
				chrImg[i] = Image.createImage("/images/chars/char"+i+".PNG");
				i++;
			}
			levelImage = Image.createImage("/images/level.png");
			livesImage = Image.createImage("/images/lives.png");
			
		} catch (IOException e)
		{
			System.out.println("img error=" + e);
		}
		

		player = new Player(this.getWidth(), this.getHeight(), 5);
		// The thread starts before the state becomes game_titlescreen, which is harmless because
		// run does nothing in game_loading except sleep.
		runner = new Thread(this);

		runner.start();
		game_state = game_titlescreen;
		this.addCommand(OKCmd);
		this.addCommand(selectCmd);
		this.setCommandListener(this);
		repaint();
	}
	
	/**
	 * Sets up a new game with 4 lives and switches to game_levelinfo, so the runner shows the
	 * level screen and reloads the matrix for status.getLevel(). Removing the title commands here
	 * leaves the runner to add Menu and Repeat.
	 */
	public void startGame()
	{
		this.status.resetLevel();
		this.status.setLives(4);
		this.status.incLevel();
		gms.loadMatrix(1);
		scene = gms.getMatrixScene();
		game_state=game_levelinfo;
		this.removeCommand(OKCmd);
		this.removeCommand(selectCmd);
	}

	/**
	 * Synchronized on the canvas, the same lock paintMe holds, so a command cannot change the
	 * state in the middle of a frame that is tracing the beam and possibly calling shoted.
	 */
	public synchronized void commandAction(Command c, Displayable s)
	{		
		if(game_state==game_inprogress)
		{
			if(c==repeatCmd)
			{
				this.removeCommand(repeatCmd);
				this.removeCommand(menuCmd);
				// Repeat costs a life: if getLives() is negative after decLives the game ends;
				// otherwise game_levelinfo makes the runner reload the current level from scratch.
				this.status.decLives();
				if(this.status.getLives()<0)
				{
					game_state=game_over;
				}else
				{
					game_state=game_levelinfo;
				}
			}
			
			if(c==menuCmd)
			{
				this.removeCommand(repeatCmd);
				this.removeCommand(menuCmd);
				this.addCommand(OKCmd);
				this.addCommand(selectCmd);
				game_state=game_titlescreen;
			}
		}else if(	 game_state==game_levelinfo ||
                         game_state==game_loading  ||
                         game_state==game_init     ||
                         game_state==game_clear
           )
		                                                         
		{
			
		}else if(game_state==game_titlescreen)
		{
			if(c==OKCmd)
			{
				// keyReleased runs here under this method's lock, unlike a real key release, which
				// arrives without it.
				keyReleased(Canvas.KEY_NUM5);
			}
			if(c==selectCmd)
			{
				keyReleased(Canvas.KEY_NUM8);
			}
		}else if(game_state==game_over)
		{
			
		}else if(game_state==game_about)
		{
			if(c==menuCmd)
			{
				game_state=game_titlescreen;
				this.removeCommand(menuCmd);
				this.addCommand(OKCmd);
				this.addCommand(selectCmd);
			}
		}

		/**
		 * That section of program does the refresh of graphics
		 * after pressing the keys or clicking the commands.
		 */
		repaint();
	}

	/**
	 * Each if re-reads game_state, so a title choice that changes it (New Game to game_levelinfo,
	 * About to game_about) falls into later branches, which are empty and have no further effect.
	 */
	public void keyReleased(int k)
	{
		if (game_state == game_inprogress)
		{
			// Moves go to gms, and each direction accepts either its number key or one of the raw
			// codes -1 to -4.
			if (k == Canvas.KEY_NUM4 || k == -3)
			{
				gms.moveLeftPlayer();
			}
			if (k == Canvas.KEY_NUM6 || k == -4)
			{
				gms.moveRightPlayer();
			}
			if (k == Canvas.KEY_NUM8 || k == -2)
			{
				gms.moveDownPlayer();
			}
			if (k == Canvas.KEY_NUM2 || k == -1)
			{
				gms.moveUpPlayer();
			}
			repaint();
		}
		if(game_state==game_levelinfo)
		{
			
		}
		if(game_state==game_loading)
		{
			
		}
		if(game_state==game_init)
		{
			
		}
		if(game_state==game_clear)
		{
			
		}
		if(game_state==game_titlescreen)
		{
			// Down moves the highlight 1, 2, 3 and wraps to 1; the up branch below runs the same
			// cycle backwards.
			if(k == Canvas.KEY_NUM8 || k == -2)
			{
				if(SELECT_TITLE_OPTION==OPTION_NEW_GAME)
				{
					SELECT_TITLE_OPTION=OPTION_ABOUT_GAME;
				}else if(SELECT_TITLE_OPTION==OPTION_ABOUT_GAME)
				{
					SELECT_TITLE_OPTION=OPTION_EXIT_GAME;
				}else if(SELECT_TITLE_OPTION==OPTION_EXIT_GAME)
				{
					SELECT_TITLE_OPTION=OPTION_NEW_GAME;
				}
			}
			
			if(k == Canvas.KEY_NUM2 || k == -1)
			{
				if(SELECT_TITLE_OPTION==OPTION_NEW_GAME)
				{
					SELECT_TITLE_OPTION=OPTION_EXIT_GAME;
				}else if(SELECT_TITLE_OPTION==OPTION_ABOUT_GAME)
				{
					SELECT_TITLE_OPTION=OPTION_NEW_GAME;
				}else if(SELECT_TITLE_OPTION==OPTION_EXIT_GAME)
				{
					SELECT_TITLE_OPTION=OPTION_ABOUT_GAME;
				}
			}
			
			// KEY_NUM5 acts on the highlighted entry: 1 starts a game, 2 opens the about screen
			// and 3 calls destroyApp(true) on the MIDlet.
			if(k == Canvas.KEY_NUM5) 
			{
				if(SELECT_TITLE_OPTION==OPTION_NEW_GAME)
				{
					startGame();
				}else if(SELECT_TITLE_OPTION==OPTION_ABOUT_GAME)
				{
					game_state=game_about;
				}else if(SELECT_TITLE_OPTION==OPTION_EXIT_GAME)
				{
					System.out.println("Exit");
					midlet_.destroyApp(true);
				}
			}
			
			
			repaint();
		}
		if(game_state==game_over)
		{
			
		}
		if(game_state==game_about)
		{

		}
	}

	public void paint(Graphics g)
	{
		// Clears the whole canvas to the background color before paintMe draws the screen for the
		// current state.
		g.setColor(0x55CCFF);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		paintMe(g);

	}

	/**
	 * Loops until runner stops pointing at this thread, which happens when stop() sets it to null.
	 * Each pass does the timed part of the current screen and then sleeps 500 ms, so during play a
	 * repaint comes about every 1.5 s on top of those caused by input.
	 */
	public void run()
	{
		while (runner == Thread.currentThread())
		{
			if (game_state == game_inprogress)
			{
				try
				{
					Thread.sleep(1000);
				}catch (InterruptedException e)
				{
					System.out.println(e);
				}
				repaint();
			}else if(game_state == game_levelinfo)
			{
				try
				{
					// Loads the level from status, waits 2 s while the level screen shows, adds
					// Menu and Repeat and enters play. The state change sits after the catch, so
					// an interrupted sleep still starts the level.
					gms.loadMatrix(status.getLevel());
					scene = gms.getMatrixScene();
					// sleep is static on Thread, so this pauses the calling thread, which here is
					// the runner.
					runner.sleep(2000);
					repaint();
					this.addCommand(menuCmd);
					this.addCommand(repeatCmd);
				} catch (InterruptedException e)
				{
					System.out.println(e);
				}
				game_state=game_inprogress;
			}else if(game_state == game_loading)
			{
				
			}else if(game_state == game_init)
			{
				game_state=game_inprogress;
			}else if(game_state == game_clear)
			{
				repaint();
				try
				{
					// The clear screen stays up for 5 s, and then the game commands are swapped
					// back to the title pair.
					runner.sleep(5000);
				} catch (InterruptedException e)
				{
					System.out.println(e);
				}
				this.removeCommand(repeatCmd);
				this.removeCommand(menuCmd);
				this.addCommand(OKCmd);
				this.addCommand(selectCmd);
				game_state=game_titlescreen;
				repaint();
			}else if(game_state == game_titlescreen)
			{
				
			}else if(game_state == game_over)
			{
				repaint();
				try
				{
					// Game over shows for 2 s before the title screen and its commands come back.
					runner.sleep(2000);
				} catch (InterruptedException e)
				{
					System.out.println(e);
				}
				this.addCommand(OKCmd);
				this.addCommand(selectCmd);
				game_state =game_titlescreen ;
				repaint();
			}else if(game_state == game_about)
			{
				
			}
			
			
			try
			{
				runner.sleep(500);
			} catch (InterruptedException e)
			{
				System.out.println(e);
			}
		}
	}

	/**
	 * Called from the beam scans during paint when the beam reaches a value-3 cell, so it runs
	 * under paintMe's lock. The cell is set to 0. If gms then reports the stage clear, the next
	 * level is queued through game_levelinfo when isLevelExists confirms it, and otherwise the
	 * state becomes game_clear.
	 */
	public void shoted(int x, int y)
	{
		 gms.changeElement(x, y, 0);
		 if(gms.isStageClear())
		 {
			 if(gms.isLevelExists((status.getLevel()+1)))
			 {
				 status.incLevel();
				 game_state=game_levelinfo;
			 }else
			 {
				 game_state=game_clear;
			 }
		 }
	}

	public void start()
	{
		// Creates a thread only when none is running, so calling start twice does not start a
		// second loop.
		if (runner == null)
		{
			runner = new Thread(this);
			runner.start();
		}

	}

	public void stop()
	{
		// Clearing runner makes the loop in run exit at its next check.
		runner = null;
	}

	/**
	 * Writes the value into the given array and returns that same array.
	 */
	public int[][] setValues(int[][] tab, int x, int y, int value)
	{
		tab[x][y] = value;
		return tab;
	}

	public void update(Graphics g)
	{
		paint(g);
	}

	public synchronized void paintMe(Graphics g)
	{
		// In play, the order matters: sprites first, then the beam over them, the border and the
		// status bar.
		if (game_state == game_inprogress)
		{
			drawGameObjects(scene, g);
			drawLaserStream(scene, g);
			g.setColor(0x000000);
			// The border is 10*7+1 = 71 pixels square, one more than the cells, because sprites
			// start frame_bold inside it.
			g.drawRect(offset_x, offset_y, tab_size_x * cord_size
					+ frame_bold, tab_size_y * cord_size + frame_bold);
			status.drawGameStatus(g, digitImgs,game_images[0],game_images[3], status.getLives(), status.getLevel());
		}else if(game_state == game_loading)
		{
			
		}else if(game_state == game_init)
		{
			
		}else if(game_state == game_levelinfo)
		{
			g.drawImage(game_images[2],0, 0,Graphics.TOP | Graphics.LEFT);
			status.drawLevel(g, levelImage, digitImgs);
			// The repaint at the end of this and the other non-play screens asks for another
			// frame, so those screens keep redrawing while shown.
			repaint();
		}else if(game_state == game_titlescreen)
		{
			g.drawImage(game_images[1],0, 0,Graphics.TOP | Graphics.LEFT);
			status.drawOptions(g, titleImg, SELECT_TITLE_OPTION);
			repaint();
		}else if(game_state == game_over)
		{
			g.drawImage(game_images[2],0, 0,Graphics.TOP | Graphics.LEFT);
			 String word = "GAME OVER";
			 // Centers the word: with a 176-pixel canvas and 8-pixel glyphs, "GAME OVER" (9
			 // letters) starts at 88 - 72/2 = 52.
			 text.drawText(g, word, 4, (this.getWidth()/2)-(word.length()*chrImg[1].getWidth()/2));
			 repaint();
		}else if(game_state == game_about)
		{
			// The command swap for the about screen happens at paint time, so Menu appears with
			// the first frame after keyReleased sets game_about.
			this.removeCommand(OKCmd);
			this.removeCommand(selectCmd);
			this.addCommand(menuCmd);
			g.drawImage(game_images[2],0, 0,Graphics.TOP | Graphics.LEFT);
			String word = "GAME OBJECTS";
			text.drawText(g, word, 1, (this.getWidth()/2)-(word.length()*chrImg[1].getWidth()/2));
			word = "PLAYER";
			text.drawElement(g, game_imgs[1], 0, 3);
			text.drawText(g, word, 3, 9);
			text.drawElement(g, game_imgs[2], 0, 4);
			text.drawText(g, "MIRROR", 4, 9);
			text.drawElement(g, game_imgs[3], 0, 5);
			text.drawText(g, "PLUTON", 5, 9);
			text.drawElement(g, game_imgs[4], 0, 6);
			text.drawText(g, "LASER GENERATOR", 6, 9);
			text.drawElement(g, game_imgs[6], 0, 7);
			text.drawText(g, "STATIC BOX", 7, 9);			
		}else if(game_state == game_clear)
		{
			g.drawImage(game_images[2],0, 0,Graphics.TOP | Graphics.LEFT);
			 String word = "BRAVO";
			 text.drawText(g, word, 2, (this.getWidth()/2)-(word.length()*chrImg[1].getWidth()/2));
			 word="YOU HAVE";
			 text.drawText(g, word, 3, (this.getWidth()/2)-(word.length()*chrImg[1].getWidth()/2));
			 word="COMPLETED";
			 text.drawText(g, word, 4, (this.getWidth()/2)-(word.length()*chrImg[1].getWidth()/2));
			 word="LASERMANIAC";
			 text.drawText(g, word, 5, (this.getWidth()/2)-(word.length()*chrImg[1].getWidth()/2));
			repaint();
		}
		
	}
	
	/**
	 * The first index is the column and the second the row. Example: cell (2,3) with offset_x 53
	 * is drawn at x = 2*7+53+1 = 68, y = 3*7+2+1 = 24.
	 */
	public void drawGameObjects(int[][] scene, Graphics g)
	{
		i = 0;
		while (i < tab_size_x)
		{
			j = 0;
			while (j < tab_size_x)
			{
				if (scene[i][j] != 0)
				{
					g.drawImage(game_imgs[scene[i][j]], i * cord_size
							+ offset_x + frame_bold, j * cord_size
							+ offset_y + frame_bold, Graphics.TOP
							| Graphics.LEFT);
				}
				j++;
			}
			i++;
		}
	}

	public void drawLaserStream(int[][] scene, Graphics g)
	{
		// Gets the column and row of the value-4 cell from gms and starts a beam heading down and
		// right, but only if the cell directly below holds 0; any other value there blocks the
		// beam.
		int last_x = gms.getPositionX(4);
		int last_y = gms.getPositionY(4);
		g.setColor(0xffffff);

		if (scene[last_x][last_y + 1] == 0)
		{
			scanDB2R(scene, last_x, last_y, g);
		}
	}

	/**
	 * Moves the beam one row down, then one column right, repeatedly; here x and pom_y stay at the
	 * start while y and pom_x advance. After each step, leaving the grid draws a line to the edge
	 * and stops. A cell above 1 draws a line to that cell and stops, either destroying it (value
	 * 3) or handing off to another scan from it (value 2). Cells holding 0 or 1 let the beam
	 * through.
	 */
	private void scanDB2R(int[][] scene, int x, int y, Graphics g)
	{
		int pom_x = x;
		int pom_y = y;
		while (true)
		{
			y++;

			if (y == 10)
			{
				// A beam x of column*7 + offset_x + 3 + cordinator lands mid-cell: with offset_x
				// 53, column 3 gives 21+53+4 = 78.
				g.drawLine(x * cord_size + offset_x + 3
						+ cordinator, pom_y * cord_size
						+ offset_y + cord_size + frame_bold, pom_x
						* cord_size + offset_x + 3 + cordinator, y
						* cord_size + offset_y + cordinator);
				break;
			}
			if (scene[pom_x][y] > 1)
			{
				g.drawLine(x * cord_size + offset_x + 3
						+ cordinator, pom_y * cord_size
						+ offset_y + cord_size + frame_bold, pom_x
						* cord_size + offset_x + 3 + cordinator, y
						* cord_size + offset_y + cordinator);

				if (scene[pom_x][y] == diamend)
				{
					// After shoted, repaint asks for a fresh frame showing the emptied cell and
					// any new state, and break ends the beam there.
					shoted(pom_x, y);
					repaint();
					break;
				} else if (scene[pom_x][y] == mirror)
				{
					// A mirror reached by the vertical step flips only the vertical direction, so
					// the beam goes on up and right.
					scanUB2R(scene, pom_x, y, g);
				}

				// This break ends this scan; the nested call draws the rest, so each mirror in a
				// chain adds one level of call depth.
				break;
			}

			pom_x++;
			if (pom_x == 10)
			{
				g.drawLine(x * cord_size + offset_x + 3
						+ cordinator, pom_y * cord_size
						+ offset_y + cord_size + frame_bold, pom_x
						* cord_size + offset_x, y
						* cord_size + offset_y + 3 + cordinator);
				break;
			}
			if (scene[pom_x][y] > 1)
			{
				g.drawLine(x * cord_size + offset_x + 3
						+ cordinator, pom_y * cord_size
						+ offset_y + cord_size + frame_bold, pom_x
						* cord_size + offset_x, y
						* cord_size + offset_y + 3 + cordinator);

				if (scene[pom_x][y] == diamend)
				{
					shoted(pom_x, y);
					repaint();
					break;
				} else if (scene[pom_x][y] == mirror)
				{
					// A mirror reached by the horizontal step flips only the horizontal direction,
					// so the beam goes on left and down.
					scanLB2D(scene, pom_x, y, g);
				}

				break;
			}
		}
	}

	/**
	 * Moves the beam one column left, then one row down, with the same stop, destroy and reflect
	 * rules; a horizontal-step mirror hands off to scanRB2D and a vertical-step mirror to
	 * scanUB2L.
	 */
	private void scanLB2D(int[][] scene, int x, int y, Graphics g)
	{
		int pom_x = x;
		int pom_y = y;
		while (true)
		{

			x--;
			if (x < 0)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x, pom_y * cord_size
						+ offset_y + 3 + cordinator, x * cord_size
						+ offset_x + cord_size, y * cord_size
						+ offset_y + cordinator + 3);
				break;
			}

			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x, pom_y * cord_size
						+ offset_y + 3 + cordinator, x * cord_size
						+ offset_x + cord_size + cordinator, y * cord_size
						+ offset_y + 3 + cordinator - cordinator);

				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanRB2D(scene, x, y, g);
				}

				break;
			}

			y++;
			if (y > 9)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x, pom_y * cord_size
						+ offset_y + cord_size + frame_bold - 3, x * cord_size
						+ offset_x + cord_size - frame_bold
						- cordinator, y * cord_size
						+ offset_y);
				break;
			}

			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x, pom_y * cord_size
						+ offset_y + cordinator + 3, x * cord_size
						+ offset_x + 3 + cordinator, y * cord_size
						+ offset_y);

				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanUB2L(scene, x, y, g);
				}
				break;
			}
		}
	}

	/**
	 * Moves the beam one row up, then one column left; a vertical-step mirror turns it down
	 * through scanDB2L and a horizontal-step mirror turns it right through scanRB2U.
	 */
	private void scanUB2L(int[][] scene, int x, int y, Graphics g)
	{
		int pom_x = x;
		int pom_y = y;
		while (true)
		{
			y--;
			if (y < 0)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + 3 + cordinator + frame_bold, pom_y * cord_size
						+ offset_y + cord_size + frame_bold
						- cord_size, x * cord_size + offset_x
						- 3 - cordinator + frame_bold, y * cord_size
						+ offset_y);

				break;
			}

			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + 3 + cordinator, pom_y * cord_size
						+ offset_y, x * cord_size
						+ 3 + cordinator + offset_x, y
						* cord_size + offset_y + cord_size);

				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanDB2L(scene, x, y, g);
				}

				break;
			}

			x--;
			if (x < 0)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + 3 + cordinator, pom_y * cord_size
						+ offset_y, x * cord_size
						+ offset_x + cordinator + cord_size, y
						* cord_size + offset_y - 1 - frame_bold - cordinator
						+ cord_size);

				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + 3 + cordinator, pom_y * cord_size
						+ offset_y, x * cord_size
						+ offset_x + cord_size + cordinator, y
						* cord_size + offset_y + 3 + cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanRB2U(scene, x, y, g);
				}
				break;
			}

		}
	}

	/**
	 * Moves the beam one column right, then one row down; a horizontal-step mirror hands off to
	 * scanLB2D and a vertical-step mirror to scanUB2R.
	 */
	private void scanRB2D(int[][] scene, int x, int y, Graphics g)
	{
		int pom_x = x;
		int pom_y = y;
		while (true)
		{
			x++;
			if (x == 10)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + cord_size, pom_y * cord_size
						+ offset_y + 3 + cordinator, x * cord_size
						+ offset_x, y * cord_size + offset_y
						- 3 - cordinator + cord_size);
				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + cord_size, pom_y * cord_size
						+ offset_y + cord_size - 3 + frame_bold - cordinator, x
						* cord_size + offset_x, y * cord_size
						+ offset_y + 3 + cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanLB2D(scene, x, y, g);
				}
				break;
			}

			y++;
			if (y > 9)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + cord_size, pom_y * cord_size
						+ offset_y + 3 + 1 + frame_bold - cordinator, x
						* cord_size + offset_x + 1 + cordinator
						+ frame_bold, y * cord_size
						+ offset_y);
				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + cord_size, pom_y * cord_size
						+ offset_y + cord_size - 3 + frame_bold - cordinator, x
						* cord_size + offset_x + 3 + cordinator, y
						* cord_size + offset_y + cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanUB2R(scene, x, y, g);
				}
				break;
			}
		}
	}

	/**
	 * Moves the beam one column right, then one row up; a horizontal-step mirror hands off to
	 * scanLB2U and a vertical-step mirror to scanDB2R.
	 */
	private void scanRB2U(int[][] scene, int x, int y, Graphics g)
	{
		int pom_x = x;
		int pom_y = y;
		while (true)
		{
			x++;
			if (x == 10)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + cord_size, pom_y * cord_size
						+ offset_y + 3, x * cord_size
						+ offset_x, y * cord_size + offset_y
						- 3 - 2 + cordinator + cord_size);
				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + cord_size, pom_y * cord_size
						+ offset_y + cord_size - 3 + frame_bold - cordinator, x
						* cord_size + offset_x, y * cord_size
						+ offset_y + 3 + cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanLB2U(scene, x, y, g);
				}
				break;
			}

			y--;
			if (y < 0)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + cord_size + frame_bold, pom_y
						* cord_size + offset_y + 3
						+ cordinator, x * cord_size + offset_x
						+ cord_size - frame_bold - 1, y * cord_size
						+ offset_y + cord_size);
				break;
			}

			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + frame_bold + cord_size, pom_y
						* cord_size + offset_y + cord_size + frame_bold
						- 3 - cordinator, x * cord_size
						+ offset_x + 3 + cordinator, y * cord_size
						+ offset_y + cord_size + cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanDB2R(scene, x, y, g);
				}
				break;
			}
		}
	}

	/**
	 * Moves the beam one row up, then one column right; a vertical-step mirror hands off to
	 * scanDB2R and a horizontal-step mirror to scanLB2U.
	 */
	private void scanUB2R(int[][] scene, int x, int y, Graphics g)
	{
		int pom_x = x;
		int pom_y = y;

		while (true)
		{
			y--;
			if (y < 0)
			{
				g.drawLine(pom_x * cord_size + cord_size
						+ offset_x - 3 - cordinator + frame_bold, pom_y
						* cord_size + offset_y + frame_bold, x
						* cord_size + offset_x + 3 + 1 + cordinator,
						y * cord_size + offset_y + cord_size);
				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size + cord_size
						+ offset_x - 3 - cordinator + frame_bold, pom_y
						* cord_size + offset_y + frame_bold, x
						* cord_size + offset_x + 3 + cordinator,
						y * cord_size + offset_y + cord_size
								+ cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanDB2R(scene, x, y, g);
				}
				break;
			}

			x++;
			if (x == 10)
			{
				g.drawLine(pom_x * cord_size + cord_size
						+ offset_x - 3 - cordinator + frame_bold, pom_y
						* cord_size + offset_y + frame_bold, x
						* cord_size + offset_x, y * cord_size
						+ offset_y - 3 - 1 + cordinator
						+ cord_size + frame_bold);
				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size + cord_size
						+ offset_x - 3 - cordinator + frame_bold, pom_y
						* cord_size + offset_y + frame_bold, x
						* cord_size + offset_x + frame_bold, y
						* cord_size + offset_y + 3 + cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanLB2U(scene, x, y, g);
				}
				break;
			}
		}
	}

	/**
	 * Moves the beam one column left, then one row up; a horizontal-step mirror hands off to
	 * scanRB2U and a vertical-step mirror to scanDB2L.
	 */
	private void scanLB2U(int[][] scene, int x, int y, Graphics g)
	{
		int pom_x = x;
		int pom_y = y;

		while (true)
		{
			x--;
			if (x < 0)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x, pom_y * cord_size
						+ offset_y + 3 + cordinator, x * cord_size
						+ offset_x + cord_size, y * cord_size
						+ offset_y + 3
						+ cordinator);
				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + frame_bold, pom_y * cord_size
						+ offset_y + 3 + cordinator, x
						* cord_size + offset_x + cord_size
						+ cordinator, y * cord_size
						+ offset_y + 3
						+ cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanRB2U(scene, x, y, g);
				}
				break;
			}

			y--;
			if (y < 0)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + frame_bold, pom_y * cord_size
						+ offset_y + 3 + cordinator, x
						* cord_size + offset_x + 3 + cordinator,
						y * cord_size + offset_y + cord_size);
				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x, pom_y * cord_size
						+ offset_y + 3 + cordinator - cordinator, x
						* cord_size + offset_x + 3 + cordinator, y
						* cord_size + offset_y + frame_bold
						+ cord_size - cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					scanDB2L(scene, x, y, g);
				}
				break;
			}
		}
	}

	/**
	 * Moves the beam one row down, then one column left; x and y advance from the start cell held
	 * in pom_x and pom_y.
	 */
	private void scanDB2L(int[][] scene, int x, int y, Graphics g)
	{
		int pom_x = x;
		int pom_y = y;

		while (true)
		{
			y++;
			if (y > 9)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + 3 + cordinator, pom_y * cord_size
						+ offset_y + cord_size, x
						* cord_size + offset_x + 3 + cordinator, y
						* cord_size + offset_y);
				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + 3 + cordinator, pom_y
						* cord_size + offset_y + cord_size, x
						* cord_size + offset_x + 3 + cordinator, y
						* cord_size + offset_y);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					// The vertical step hit a mirror, so the beam continues up and left, again
					// starting with a vertical step.
					scanUB2L(scene, x, y, g);
				}
				break;
			}

			x--;
			if (x < 0)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + 3 + cordinator, pom_y * cord_size
						+ offset_y + cord_size, x
						* cord_size + cord_size + offset_x, y
						* cord_size + offset_y + 3
						+ cordinator);
				break;
			}
			if (scene[x][y] > 1)
			{
				g.drawLine(pom_x * cord_size
						+ offset_x + 3 + cordinator, pom_y * cord_size
						+ offset_y + cord_size, x
						* cord_size + offset_x + cord_size
						+ cordinator, y * cord_size
						+ offset_y + 3 + cordinator - cordinator);
				if (scene[x][y] == diamend)
				{
					shoted(x, y);
					repaint();
					break;
				} else if (scene[x][y] == mirror)
				{
					// The horizontal step hit a mirror, so the beam continues right and down,
					// starting with a horizontal step.
					scanRB2D(scene, x, y, g);
				}
				break;
			}
		}
	}

}
