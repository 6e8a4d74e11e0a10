/*
 * Wraps an input and output stream pair, taken from a socket or given singly, and writes byte
 * arrays to the output side.
 */
package com.lannoro.foundation.lang;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class Stream {
	private InputStream inputStream;
	private OutputStream outputStream;
	private Socket socket;

	public Stream(Socket socket) throws IOException {
		super();
		this.socket = socket;
		this.inputStream = this.socket.getInputStream();
		this.outputStream = this.socket.getOutputStream();
	}

	public Stream(OutputStream os) {
		super();
		this.outputStream = os;
	}

	public Stream(InputStream is) {
		super();
		this.inputStream = is;
	}

	/**
	 * Flushes before the optional close so buffered bytes reach the stream; the result is always
	 * true, and failures arrive as IOException.
	 */
	public boolean write(byte[] bytes, boolean isClose) throws IOException {
		this.outputStream.write(bytes);
		this.outputStream.flush();
		if (isClose)
			this.outputStream.close();
		return true;
	}
}
