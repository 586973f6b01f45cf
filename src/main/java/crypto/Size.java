/*
 * Mutable pair of int width and height with value equality; toString labels them as x and y.
 */
package crypto;

public final class Size {

	public int width;
	public int height;
	public static final Size ZERO = new Size(0, 0);

	public Size() {
		
	}

	public Size(int width, int height){
		set(width, height);
	}
	
	/**
	 * Copies both fields; a null argument throws NullPointerException.
	 */
	public Size(Size other) {
		this.width = other.width;
		this.height = other.height;
	}

	/**
	 * Set both coordinates.
	 */
	public final void set(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		// For width 2 and height 3 the hash is (31 + 2) * 31 + 3 = 1026, and swapping them gives
		// 1056, so the order of the fields matters.
		result = prime * result + width;
		result = prime * result + height;
		return result;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final Size other = (Size) obj;
		if (width != other.width) {
			return false;
		}
		if (height != other.height) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		return "Vector2[x=" + width + ",y=" + height + "]";
	}


}
