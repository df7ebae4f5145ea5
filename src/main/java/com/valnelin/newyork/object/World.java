/*
 * Builds and advances the animated scene: a field of snowflakes and the two taxis. The constructor
 * fills the snow list once; update then moves every flake and both taxis each frame.
 * snowVelocityUpdate reapplies Settings.snow_speed to the existing flakes after that setting
 * changes. A flake's speed depends on its type, so the creation loop and snowVelocityUpdate must
 * use the same offsets of 0, 3 and 5.
 */
package com.valnelin.newyork.object;

import com.valnelin.newyork.Settings;

import java.util.ArrayList;
import java.util.List;

public class World {
  // 변수
	public static int LIGHT_WIDHT = 175;
	public static int LIGHT_HEIGHT = 215;
	public static int BTAXI_WIDTH = 231;
	public static int BTAXI_HEIGHT = 202;

	public int SNOW_WIDTH1 = 40;
	public int SNOW_HEIGHT1 = 36;
	public int SNOW_WIDTH2 = 28;
	public int SNOW_HEIGHT2 = 24;
	public int SNOW_WIDTH3 = 20;
	public int SNOW_HEIGHT3 = 16;
	
	//스노우볼만큼 월드의 넓이
	private int SNOW_WORLD_WIDTH = 10;
	private int SNOW_WORLD_HEIGHT = 8;
	//월드별 눈의 갯수 총합
	private int SNOW_LIMIT = SNOW_WORLD_HEIGHT * SNOW_WORLD_WIDTH * 2;

	public List<Snow> snow_list = new ArrayList<Snow>(SNOW_LIMIT);

	/**
	 * These start points match the reset points in each taxi's update, so the first pass looks
	 * like every later one.
	 */
	public BackTaxi bTaxi = new BackTaxi(240, -120, BTAXI_WIDTH, BTAXI_HEIGHT);
	public FrontTaxi fTaxi = new FrontTaxi(270, 190, 14, 12);

	public World() {
		setSnowObject();
	}

	
	private void setSnowObject(){ //world의 snow개체들을 생성한다.
      
	  float rod = 0.0f;
	  float snowWidth = 0.0f ,snowHeight = 0.0f;
	  float snowVelocity = 0.0f;
	  int snowType = 0;

	  // Each 100 by 100 cell gets two flakes at random spots inside it, so the cell with i 2 and j
	  // 3 places flakes at x 300 to 399 and y 200 to 299.
	  for(int i = 0 ; i < SNOW_WORLD_HEIGHT ; i++){ //할당해야할 snow개체들의 갯수만큼 반복
        for(int j = 0 ; j < SNOW_WORLD_WIDTH; j++){ 
          for(int n = 0; n < 2; n++){
            	rod = Settings.rnd.nextFloat();
	            // About 30% of flakes are type 1, 30% type 2 and 40% type 3, each with its own
	            // size and speed offset.
	            if ( rod < 0.3) {
			     snowWidth = SNOW_WIDTH1; snowHeight = SNOW_HEIGHT1;
			     snowVelocity = Settings.snow_speed;
			     snowType = Snow.SNOW_TYPE1;
		        }
		        else if (rod < 0.6){
			     snowWidth = SNOW_WIDTH2; snowHeight = SNOW_HEIGHT2;
			     snowVelocity = Settings.snow_speed + 3.0f;
			     snowType = Snow.SNOW_TYPE2;
		        }
	            else { 
		     	 snowWidth = SNOW_WIDTH3; snowHeight = SNOW_HEIGHT3; 
		     	 snowVelocity = Settings.snow_speed + 5.0f;  
		     	 snowType = Snow.SNOW_TYPE3;
	            }
      		snow_list.add(new Snow(Settings.rnd.nextInt(100) + j*100, Settings.rnd.nextInt(100) + i*100, 
      				snowWidth, snowHeight,snowVelocity, snowType));
          }
        }
      }
     }
	
	/** 현재 설정된 눈 속도(Settings.snow_speed)에 맞춰 눈들의 속도를 갱신한다. */
	public void snowVelocityUpdate(){
      int len = snow_list.size();
      for(int i = 0 ; i < len ; i++ ) //눈 종류별로 속도를 다시 설정함.
	  {
        Snow snow = snow_list.get(i);
	    if (snow.snowType == Snow.SNOW_TYPE1) snow.velocity = Settings.snow_speed;
	    else if(snow.snowType == Snow.SNOW_TYPE2) snow.velocity = Settings.snow_speed + 3;
        else  snow.velocity = Settings.snow_speed + 5;
      }
	}

	public void update(float deltaTime) { // 갱신작업
		int len = snow_list.size();
		for(int i = 0 ; i < len ; i++ ) //눈들이 움직일 위치값을 계산해줌.
			snow_list.get(i).update(deltaTime);

		
		bTaxi.update(deltaTime);
		fTaxi.update(deltaTime);
	}

	
}
