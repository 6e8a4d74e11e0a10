/*
 * Unchecked exception pairing an integer code, read back by getNumber, with its message.
 */
package com.lannoro.foundation.lang;

public class ERuntimeException extends RuntimeException {
	private int number;

	public ERuntimeException(int number, String info) {
		super(info);
		this.number = number;
	}
	
	public int getNumber(){
		return number;
	}

}
