/*
 * Full-screen launch screen with no layout of its own; it starts the adventure deck activity and
 * finishes itself, so back navigation from there skips it.
 */
package com.slidingmenu.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

public class SplashActivity extends Activity {

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
   WindowManager.LayoutParams.FLAG_FULLSCREEN);
  Intent intent = new Intent(this,AdventureDeckActivity.class);
  //Start Activity
  startActivity(intent);
  
  //Dismiss Activity
  finish();
 }

}
