/*
 * Groups three strings with no meaning attached. The no-argument constructor leaves all three
 * null, and any field can be replaced through its setter.
 */
package app.model;

public class StringTriple {
	private String first;
	private String second;
	private String third;

	public StringTriple() {
	}

	public StringTriple(String first, String second, String third) {
		super();
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getThird() {
		return third;
	}

	public void setThird(String third) {
		this.third = third;
	}

}
