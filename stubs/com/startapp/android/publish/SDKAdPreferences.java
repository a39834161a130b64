package com.startapp.android.publish;

/** Stand-in for StartApp's targeting preferences: a blank ad targets no one. */
public class SDKAdPreferences {
	public enum Gender {
		FEMALE
	}

	public SDKAdPreferences setAge(int age) {
		return this;
	}

	public SDKAdPreferences setGender(Gender gender) {
		return this;
	}
}
