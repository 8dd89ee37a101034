package com.github.catvod.crawler;

public class Spider {

    // Releases the spider's resources; subclasses override.
    public void destroy() throws Exception {
    }
}
