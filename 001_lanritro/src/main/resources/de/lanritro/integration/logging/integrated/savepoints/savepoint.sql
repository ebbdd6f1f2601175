CREATE TABLE savepoint (
	x4_process_id VARCHAR(255),
	x4_savepoint_id VARCHAR(36),
	x4_pid BIGINT,
	x4_savetime TIMESTAMP,
	x4_nextactionid INTEGER,
	x4_metadata BLOB,
	x4_startprocess VARCHAR(255),
	x4_processdefinition VARCHAR(255),
	x4_data BLOB
);
