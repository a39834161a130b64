package com.norsalix.math;

import com.badlogic.gdx.math.g;

public class Vectors {
	public final g first  = new g();
	public final g second = new g();
	public final g third  = new g();
}
