/*
 * Holds a position starting at (1,1), a fixed 5x5 size, the screen size and an aktua value
 * starting at 1. moveLeft and moveUp add the given step to pos_x or pos_y, while moveRight and
 * moveDown subtract it.
 */
import javax.microedition.lcdui.Image;

class Player {
	int pos_x;
	int pos_y;

	int app_size_x;
	int app_size_y;
	int size_x;
	int size_y;
	Image[] imgs;
	int aktua = 1;

	public Player(int app_size_x, int app_size_y, int conter) {
		this.app_size_x = app_size_x;
		this.app_size_y = app_size_y;

		size_x = 5;
		size_y = 5;
		pos_x = 1;
		pos_y = 1;

	}
    public void moveLeft(int x)
	{
		 pos_x+=x;
		
	 }
    public void moveRight(int x)
	{
		 pos_x-=x;
		
	 }
	public void moveUp(int y)
	{
		 pos_y+=y;
		
	 }
	 public void moveDown(int y)
	{
		 pos_y-=y;
		
	 }
	public void setAktua(int d)
	{
	    aktua=d;
    }
	public int getAktua()
	{ 
	    return aktua;
	}

}
