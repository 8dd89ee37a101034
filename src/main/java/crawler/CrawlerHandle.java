package crawler;

// The spider loaders: spider = the jar one (spider.SpiderOwner), next = the js one (its spider is the map of
// spiders), session = the python one (p_2).
public class CrawlerHandle {

    public Object spider, next, session;
}
