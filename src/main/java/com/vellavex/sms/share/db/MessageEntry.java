/*
 * Plain mutable row of the message or collect tables. The three-argument constructor leaves id at
 * 0.
 */
package com.vellavex.sms.share.db;

public class MessageEntry {
	public int id;
	public String name;
	public int num;
	public String info;

	public MessageEntry() {
	}

	public MessageEntry(String name, int num, String info) {
		this.name = name;
		this.num = num;
		this.info = info;
	}
}
