package model;

/**
 * One table: its name and its boot values, in ascending order.
 */
public class Meld {

	private String name;
	private long[] bootValues;

	public Meld(String name, long[] bootValues) {
		this.name = name;
		this.bootValues = bootValues;
	}

	public String getName() {
		return name;
	}

	public long[] getBootValues() {
		return bootValues;
	}
}
