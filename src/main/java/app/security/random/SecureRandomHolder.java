/*
 * Holds one shared SecureRandom, created once when the class is loaded.
 */
package app.security.random;

import java.security.SecureRandom;

/**
 * 持有单例 SecureRandom
 */
public abstract class SecureRandomHolder {
    public static final SecureRandom secureRandom = new SecureRandom();
}
