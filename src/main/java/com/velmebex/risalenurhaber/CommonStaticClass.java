/*
 * Holds a shared photo counter and image path list as static state.
 */
package com.velmebex.risalenurhaber;

import java.util.ArrayList;

public class CommonStaticClass {
	public static int photoCount = 0;
	public static ArrayList<String> imagePath = new ArrayList<String>();	
	
}
