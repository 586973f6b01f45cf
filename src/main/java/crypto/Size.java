package crypto;

/**
 * Mutable int pair. ZERO can be changed through its public fields or set().
 */
public final class Size {

	public int x;
	public int y;
	public static final Size ZERO = new Size(0, 0);

	public Size() {
		
	}

	public Size(int x, int y){
		set(x, y);
	}
	
	public Size(Size vector) {
		this.x = vector.x;
		this.y = vector.y;
	}

	/**
	 * Set both coordinates.
	 */
	public final void set(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + x;
		result = prime * result + y;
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
		if (x != other.x) {
			return false;
		}
		if (y != other.y) {
			return false;
		}
		return true;
	}

	@Override
	public final String toString() {
		return "Vector2[x=" + x + ",y=" + y + "]";
	}


}
