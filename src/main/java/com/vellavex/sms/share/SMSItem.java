package com.vellavex.sms.share;

/**
 * One search hit: the message text plus its position in the full, unfiltered category list.
 */
public class SMSItem {
	private boolean selected = false;
	private int index = 0;
	private String text = null;

	/**
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param index
	 *            the index to set
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * @param selected
	 *            true if the SMS is a user input one, false otherwise.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Returns the text so the list row and the ArrayAdapter filter both work on the message
	 * itself.
	 */
	@Override
	public String toString() {
		return text;
	}

}
