/*
 * Normalizer that ignores options and stopAtNonOption, returning the same args array it receives.
 */
package unnamed;

import org.apache.commons.cli.Options;

/**
 * 直接输出用户输入的args不做处理
 */
public class PassThroughCliParser extends ArgumentParser {
    @Override
    public String[] normalizeArguments(Options options, String[] args, boolean stopAtNonOption) {
        return args;
    }
}
