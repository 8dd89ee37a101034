// Stand-in for the extractor library's content country.
package localization;

public record ContentRegion(String country) {
}
