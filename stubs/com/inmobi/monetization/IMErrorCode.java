package com.inmobi.monetization;

/**
 * Stand-in for InMobi's ad error codes: the stand-in ads always fail with NO_FILL.
 */
public enum IMErrorCode {
	NO_FILL
}
