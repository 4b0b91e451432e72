package com.slidingmenu.example;

import android.app.Application;

public class MyApplication extends Application {

	/**
	 * Boxed fields stay null until set, so unboxing a getter result before any set throws
	 * NullPointerException.
	 */
	private Boolean oopsExists;
	private Boolean woundExists;
	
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
