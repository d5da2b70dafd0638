/*
 * MIDlet entry point: the constructor builds one GameCavans, startApp shows it on the display, and
 * destroyApp clears the display before notifying the platform that it has ended.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Lasermaniac extends MIDlet {

    GameCavans gk;
    
    public Lasermaniac() {
        gk= new GameCavans(this);
    }
    
    public void startApp(){
    	Display.getDisplay(this).setCurrent(gk);  
    }
    
    public void pauseApp(){}
    
    public void destroyApp(boolean unconditional){
    	Display.getDisplay(this).setCurrent(null);
    	notifyDestroyed();
    	
    }

}
