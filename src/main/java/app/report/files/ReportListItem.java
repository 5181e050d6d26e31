package app.report.files;

import adapters.Entry;

/**
 * A row of the report's site list: a company header or one of its job sites.
 */
public interface ReportListItem extends Entry {
}
