/*
 * Provides a single server instance bound to port 6701 with a CustomSocketOutput, created on first
 * request through a holder class. Each string the base server receives is passed, with the thread
 * that received it, to SocketServerHandle.handler.
 */
package com.zalsavia.mediaroom.socket.core;

import com.zalsavia.mediaroom.socket.common.socket.AbstractSocketServer;
import com.zalsavia.mediaroom.socket.common.socket.ServerHandlerThread;
import com.zalsavia.mediaroom.socket.common.socket.output.CustomSocketOutput;
import com.zalsavia.mediaroom.socket.common.socket.output.SocketOutputable;

public class SocketServer extends AbstractSocketServer {
	private static class SocketServerHolder
	{
		/**
		 * The JVM builds this instance when SocketServerHolder is first initialized, which happens
		 * on the first getInstance call; class initialization makes that happen once, even with
		 * several calling threads.
		 */
		private static final SocketServer instance = new SocketServer(6701, new CustomSocketOutput());
	}

	public static SocketServer getInstance()
	{
		return SocketServerHolder.instance;
	}

	/**
	 * @param port
	 * @param sopt
	 */
	protected SocketServer(int port, SocketOutputable sopt){
		super(port, sopt);
	}

	/* (non-Javadoc)
	 * @see com.zalsavia.mediaroom.socket.common.socket.AbstractSocketServer#receive(java.lang.String, com.zalsavia.mediaroom.socket.common.socket.ServerHandlerThread)
	 */
	@Override
	protected void receive(String str, ServerHandlerThread ht) {
		// The string that handler returns is ignored here.
		SocketServerHandle.handler(str, ht);
	}
}
