package config;

/**
 * Settings of the TOML parser; the multiline parser takes it and reads none yet.
 */
public final class ParserConfig {
}
