<?xml version="1.0"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
		xmlns:th="http://xml.apache.org/xalan/java/de.lanritro.xsl.TimeHelper" exclude-result-prefixes="th">
	<xsl:output method="text"/>
	<xsl:template match="/d">
		<xsl:value-of select="th:format('yyyy-MM-dd HH:mm', 'UTC', th:addDay(th:parse('dd.MM.yyyy HH:mm', 'UTC', string(.)), 30))"/>
		<xsl:text>|</xsl:text>
		<xsl:value-of select="th:canParse('dd.MM.yyyy', 'UTC', string(.))"/>
		<xsl:text>|</xsl:text>
		<xsl:value-of select="th:canParse('dd.MM.yyyy', 'UTC', 'x')"/>
		<xsl:text>|</xsl:text>
		<xsl:value-of select="th:differenceInMilliseconds(th:parse('dd.MM.yyyy HH:mm', 'UTC', string(.)), th:addHour(th:parse('dd.MM.yyyy HH:mm', 'UTC', string(.)), 2))"/>
	</xsl:template>
</xsl:stylesheet>
