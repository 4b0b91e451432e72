package com.slidingmenu.example;

import android.app.Application;

public class MyApplication extends Application {

	/**
	 * No deck screen exists until one sets its flag, also when Android restores a deck screen
	 * in a new process without the Adventure screen.
	 */
	private Boolean oopsExists = false;
	private Boolean woundExists = false;
	
	public Boolean getOopsExists() {
		return oopsExists;
	}
	public void setOopsExists(Boolean oopsExists) {
		this.oopsExists = oopsExists;
	}
	public Boolean getWoundExists() {
		return woundExists;
	}
	public void setWoundExists(Boolean woundExists) {
		this.woundExists = woundExists;
	}
	
}
