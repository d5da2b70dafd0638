/*
 * Draws strings as image tiles on a fixed grid. Each character's index in a 46-character table
 * picks its image from charImage, and the tile width and height come from charImage[1].
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Text {

	private char[] ch = new char[45];
	private int widthSceen = 0;
	private int heightSceen = 0;
	private Image[] charImage;

	public Text(int widthSceen, int heightSceen, Image[] c) {
		ch = " ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789-:/<>()+x"
				.toCharArray();
		this.widthSceen = widthSceen;
		this.heightSceen = heightSceen;
		this.charImage = c;
		

	}

	/**
	 * Returns the table index, so charImage must follow the same order; 'A' gives 1 and '0' gives
	 * 27.
	 */
	private int getArrayPosition(char c) {
		int i = 0;
		boolean was_found = false;
		for (i = 0; i < ch.length + 1; i++) {
			if (c == ch[i]) {
				was_found = true;
				break;
			}
		}
		if (was_found)
			return i;
		else
			return -1;
	}

	/**
	 * Character i is drawn at x = shift + i tile widths and y = row tile heights.
	 */
	public void drawText(Graphics g, String text, int row, int shift) {
		for (int i = 0; i < text.length(); i++) {
			char[] c = text.substring(i, i + 1).toCharArray();
			g.drawImage(charImage[getArrayPosition(c[0])], shift + charImage[1]
					.getWidth()
					* i, charImage[1].getHeight()
					* row, Graphics.TOP | Graphics.LEFT);

		}
	}

	public void drawElement(Graphics g, Image ch, int shift, int row) {

		g.drawImage(ch, shift, charImage[1].getHeight() * row,
				Graphics.TOP | Graphics.LEFT);

	}

}
