/*
 * Keeps a 10x10 grid of cell codes for one level and moves the player cell through it. loadMatrix
 * fills gm from the classpath resource /levelmap/level.N, which holds one digit per cell. Each
 * move method finds the player by scanning gm. It then either steps into an empty neighbour or
 * pushes an adjacent mirror one cell on when the cell beyond is empty, and returns gm itself after
 * changing it in place. isStageClear reports when no diamond code remains.
 */
import java.io.IOException;
import java.io.InputStream;

class GameMatrixScene {
    /**
     * Indexed gm[x][y]: x is the position within a level line and y is the line number.
     */
    int[][] gm = new int [10][10];
    int doubler;
	int player_x;
	int player_y;
	int value;
    boolean was_found = false;

	int i = 0;
	int j = 0;

	static final int player =1;
	static final int mirror =2;
	static final int diamend =3;

    /*0 nothing 1 Player 2 Mirror 3 Diamend*/

	public GameMatrixScene() {
	}

    public void loadMatrix(int level)
    {
        gm = readScreen(level);
    }
	
	
	
	public void changeElement(int x,int y,int val)
	{

	 gm[x][y]=val;

	}

    /**
     * A missing resource gives a null stream, so close throws and the catch leaves the result
     * false; true means the resource opened.
     */
    public boolean isLevelExists(int level)
   {
	  boolean exeption=false;
	   InputStream is = null;


	   try {
		 is = getClass().getResourceAsStream("/levelmap/"+"level."+level);
		 is.close();
		 exeption=true;
		}catch (Exception e) {
		}
     return exeption;
   }
    /**
     * Levels of 0 or below return an all-zero grid; a missing resource or an IOException returns
     * null, which loadMatrix then stores in gm.
     */
    private int[][] readScreen(int level)
    {
		InputStream is = null;
		int[][] matrix = new int [10][10];
		try{
		if(level>0)
		{
			is = getClass().getResourceAsStream("/levelmap/"+"level."+level);
			if(is!=null)
			  {
					matrix = read(is,level);
					is.close();
		    }else
			  {
				matrix=null;  
			  }
		 }
		} 
		catch (IOException e)
		{
			matrix=null;
		}
		return  matrix;
	}


    // Level file: one digit per cell, one line per row
    public int[][] read(InputStream is,int level)
    {
		int elem=0;
	    int stroke=0;
		int row=0;
		// 48 is the character code of '0', so the byte '2' becomes cell value 2, a mirror.
		int min=48;
		int[][] matrix = new int [10][10];
		try {

			while ((elem = is.read()) != -1)
			{
				  // CR is skipped and LF starts the next line; a line longer than ten bytes or an
				  // eleventh line indexes past the 10x10 array.
				  if ((elem != 13) && (elem != 10)){
				  matrix[stroke][row] = elem-min;
				  stroke++; }
				  if (elem == 10) {
					stroke = 0;
					row++;
				  }
			}



		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return  matrix;
    }


  
    
    public int[][] getMatrixScene()
    {
        return gm;
    }
    public int[][] moveUpPlayer()
    {
		player_x=getPositionX(player);
		player_y=getPositionY(player);

        // At the top row player_y is 0, so this copies the cell onto itself and nothing moves.
        if((player_y-1)<0) 
		{
			gm[player_x][0] = gm[player_x][player_y];
		   return gm;
		}

		value = gm[player_x][player_y-1];
		
        if((player_y>0)&&(value==0))
          {
		  gm[player_x][player_y-1] = gm[player_x][player_y];
		  gm[player_x][player_y] = 0;
		}
		// value still holds the original neighbour, so after a plain step this push cannot also
		// fire. Example: player at y=5, mirror at y=4 and empty y=3 end as mirror at 3, player at
		// 4 and 5 empty.
		if((player_y-2)<0) return gm;
        if( (player_y>0) && (value==mirror) && (gm[player_x][player_y-2] == 0) )
          {
		  gm[player_x][player_y-2] = gm[player_x][player_y-1];
		  gm[player_x][player_y-1] = gm[player_x][player_y];
		  gm[player_x][player_y]=0;
		}
        return gm;
    }
	 public int[][] moveDownPlayer()
    {
		player_x=getPositionX(player);
		player_y=getPositionY(player);
		int size = gm[0].length;
		
		if(player_y>=size-1) 
		{  
		   return gm;
		}
		value = gm[player_x][player_y+1];
		if(player_y<size) value = gm[player_x][player_y+1];
        if((player_y<size)&&(value==0))
          {
		  gm[player_x][player_y+1] = gm[player_x][player_y];
		  gm[player_x][player_y] = 0;
		}
		if((player_y)>=size-2) return gm;
        if( (player_y<size) && (value==mirror) && (gm[player_x][player_y+2]==0) )
          {
          gm[player_x][player_y+2] = gm[player_x][player_y+1];
		  gm[player_x][player_y+1] = gm[player_x][player_y];
		  gm[player_x][player_y]=0;
		}
		
        return gm;
    }
	 public int[][] moveLeftPlayer()
    {
		player_x=getPositionX(player);
		player_y=getPositionY(player);
		
        if((player_x-1)<0) 
		{
			gm[0][player_y] = gm[player_x][player_y];
		   return gm;
		}

		value = gm[player_x-1][player_y];
		
        if(value==0)
          {
		  gm[player_x-1][player_y] = gm[player_x][player_y];
		  gm[player_x][player_y] = 0;
		}
		if((player_x-2)<0) return gm;
        if((value==mirror)&&( gm[player_x-2][player_y]==0))
          {
		  gm[player_x-2][player_y] = gm[player_x-1][player_y];
		  gm[player_x-1][player_y] = gm[player_x][player_y];
		  gm[player_x][player_y]=0;
		}
        return gm;
    }
	 public int[][] moveRightPlayer()
    {
		player_x=getPositionX(player);
		player_y=getPositionY(player);
		// gm[0].length bounds x here, which holds because the grid is square.
		int size = gm[0].length;
		
		if(player_x>=size-1) 
		{
		   return gm;
		}

		value = gm[player_x+1][player_y];
		
        if(value==0)
          {
		  gm[player_x+1][player_y] = gm[player_x][player_y];
		  gm[player_x][player_y] = 0;
		}
		if(player_x>=size-2) return gm;
        if( (value==mirror) && ( gm[player_x+2][player_y]==0 ))
          {
		  gm[player_x+2][player_y] = gm[player_x+1][player_y];
		  gm[player_x+1][player_y] = gm[player_x][player_y];
		  gm[player_x][player_y]=0;
		}
        
        return gm;
    }
		/**
		 * Scans x in the outer loop and y in the inner one, stopping at the first match and using
		 * the shared fields i and j as counters. getPositionY repeats the same scan and returns j,
		 * so a player at gm[3][5] gives 3 here and 5 there. An absent elem makes both return 10.
		 */
		public int getPositionX(int elem)
		{
		  boolean was_found=false;
		  for(i=0;i<10;i++) 
		  {
	        for(j=0;j<10;j++)
	        {
	          if(gm[i][j]==elem) 
			     {
				 was_found=true;
				 break;
				 }
	  
	        }
          if(was_found) break;
	      }
	
	      return i;
	   }

	     public int getPositionY(int elem)
		{
		  boolean was_found=false;
		  for(i=0;i<10;i++) 
		  {
	        for(j=0;j<10;j++)
	        {
	          if(gm[i][j]==elem) 
			     {
				 was_found=true;
				 break;
				 }
	  
	        }
          if(was_found) break;
	      }
	
	      return j;
	   }
	 public boolean isStageClear()
		{
		  for(i=0;i<10;i++) 
		  {
	        for(j=0;j<10;j++)
	        {
	          if(gm[i][j]==diamend) 
			     {
				 return false;
				 }
	  
	        }
	      }
	
	      return true;
	   }
}
