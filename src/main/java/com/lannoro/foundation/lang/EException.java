/*
 * Checked exception that carries an integer code alongside its message text.
 */
package com.lannoro.foundation.lang;

public class EException extends Exception {
   
	private int number;

	public EException(int number, String info) {
		super(info);
		this.number = number;
	}
	
	public int getNumber(){
		return number;
	}
}
